package selbetra;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps only the back image and the change-PIN and language rows; the other views are accepted
 * and dropped.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView changePinText;

  @NonNull
  public final TextView languageText;

  /**
   * Order must follow the argument order in SettingsBindingImpl: slots 1, 2, 4, 5, 7, 6 and 3.
   */
  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout view, ImageView backImage, View line, TextView changePinText,
      TextView textView, TextView languageText, TextView textView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.changePinText = changePinText;
    // languageText comes from slot 6, which is the language-setting id.
    this.languageText = languageText;
  }
}
