/*
 * Declares the view handles for the account-type conversion screen as public final fields. The
 * constructor takes every view of the layout in a fixed order that ConvertAccountBindingImpl fills
 * from its slot array. It stores ten of them, under names that can differ from the parameter
 * names.
 */
package selbetra;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConvertAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout businessLayout;

  @NonNull
  public final ConstraintLayout personalLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final EditText businessNameInput;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView personalSelectionImage;

  @NonNull
  public final ImageView businessSelectionImage;

  @NonNull
  public final TextView businessTitleText;

  public ConvertAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout confirmAccountLayout, Button confirmButton,
      ConstraintLayout businessLayout, ConstraintLayout personalLayout,
      ConstraintLayout scrollLayout, ConstraintLayout toolbarLayout, EditText businessNameInput,
      ImageView backImage, ImageView businessImage, ImageView img, ImageView imagePersonal,
      ImageView imgPersonalSelection, View line, ScrollView scrollView, TextView tvBusinessTitle,
      TextView txtBusiness, TextView txtConvertToBusinessAccount, TextView txtPersonal,
      TextView txtSelectAccountType, TextView txtSelectTheRightAccountForYou) {
    super(_bindingComponent, _root, _localFieldCount);
    // The root layout arrives as confirmAccountLayout, which is slot 0 in the subclass, and is
    // stored as rootLayout.
    this.rootLayout = confirmAccountLayout;
    this.confirmButton = confirmButton;
    this.businessLayout = businessLayout;
    this.personalLayout = personalLayout;
    this.toolbarLayout = toolbarLayout;
    this.businessNameInput = businessNameInput;
    this.backImage = backImage;
    // img is the view from slot 16, img_business_selection; businessImage, slot 14, is not stored.
    // Likewise, imgPersonalSelection becomes personalSelectionImage, not imagePersonal.
    this.businessSelectionImage = img;
    this.personalSelectionImage = imgPersonalSelection;
    this.businessTitleText = tvBusinessTitle;
  }
}
