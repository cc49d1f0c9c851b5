/*
 * Declares the view handles for the service selection screen. These are three position rows, each
 * with a layout, image, text and tick image, plus an others row, an account number field with its
 * TextInputLayout, a confirm button and a later text. The constructor receives all 25 views in a
 * fixed order that ServiceSelectionBindingImpl fills from its slot array, and keeps eighteen of
 * them as public final fields.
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

import com.google.android.material.textfield.TextInputLayout;

public abstract class ServiceSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout firstPosLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout othersLayout;

  @NonNull
  public final ConstraintLayout secondPosLayout;

  @NonNull
  public final ConstraintLayout thirdPosLayout;

  @NonNull
  public final EditText accountNumberInput;

  @NonNull
  public final ImageView firstPosImage;

  @NonNull
  public final ImageView firstTickImage;

  @NonNull
  public final ImageView thirdTickImage;

  @NonNull
  public final ImageView secondPosImage;

  @NonNull
  public final ImageView secondTickImage;

  @NonNull
  public final ImageView thirdPosImage;

  @NonNull
  public final TextInputLayout accountNumberLayout;

  @NonNull
  public final TextView firstPosLabel;

  @NonNull
  public final TextView laterText;

  @NonNull
  public final TextView secondPosText;

  @NonNull
  public final TextView thirdPosText;

  public ServiceSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ConstraintLayout othersLayout, EditText accountNumberInput,
      ConstraintLayout firstPosLayout, ImageView firstPosImage, ImageView othersImage,
      ImageView secondPosImage, ImageView thirdPosImage, ImageView imgTick1,
      ImageView imgTick2, ImageView imgTick3, View line, ConstraintLayout rootLayout,
      ConstraintLayout scrollLayout, ScrollView scrollView, ConstraintLayout secondPosLayout,
      ConstraintLayout thirdPosLayout, TextInputLayout accountNumberLayout,
      TextView firstPosLabel, TextView laterText, TextView othersText,
      TextView secondPosText, TextView selectServiceText, TextView thirdPosText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.firstPosLayout = firstPosLayout;
    // rootLayout is the root view itself, which is slot 0 in the subclass.
    this.rootLayout = rootLayout;
    this.othersLayout = othersLayout;
    this.secondPosLayout = secondPosLayout;
    this.thirdPosLayout = thirdPosLayout;
    this.accountNumberInput = accountNumberInput;
    this.firstPosImage = firstPosImage;
    // The tick images are renamed here: imgTick1 becomes firstTickImage, imgTick2 becomes
    // secondTickImage and imgTick3 becomes thirdTickImage. The assignment order differs from the
    // field order, so match by name when adding fields.
    this.firstTickImage = imgTick1;
    this.thirdTickImage = imgTick3;
    this.secondPosImage = secondPosImage;
    this.secondTickImage = imgTick2;
    this.thirdPosImage = thirdPosImage;
    // accountNumberLayout and accountNumberInput come from slots 21 and 22 in the subclass.
    this.accountNumberLayout = accountNumberLayout;
    this.firstPosLabel = firstPosLabel;
    this.laterText = laterText;
    this.secondPosText = secondPosText;
    this.thirdPosText = thirdPosText;
  }
}
