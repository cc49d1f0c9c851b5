/*
 * Binds a toolbar layout that has no variables. The constructor tags the root with this binding,
 * marks it dirty and requests a rebind; executeBindings only clears the flag, which makes
 * hasPendingBindings false.
 */
package selbetra;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbetro.valvovo.R;

/**
 * Binding for the transparent toolbar layout; it has no variables, so only the root is kept.
 */
public class ToolbarLayoutTransparentBinding extends ViewDataBinding {

    public long mDirtyFlags = -1L;

    public ToolbarLayoutTransparentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Setting 1 before requestRebind makes hasPendingBindings return true until
        // executeBindings has run.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
