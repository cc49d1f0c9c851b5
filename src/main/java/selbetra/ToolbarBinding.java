/*
 * Declares handles for a toolbar view: an icon, a divider and a label, which are passed to the
 * constructor and stored under new names.
 */
package selbetra;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, View view, TextView toolbarLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    // The backImage parameter is stored as iconImage, and toolbarLabel is stored as labelText.
    this.iconImage = backImage;
    this.dividerView = view;
    this.labelText = toolbarLabel;
  }
}
