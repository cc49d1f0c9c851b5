/*
 * Builds a SettingsBinding from an inflated settings layout. It maps seven ids to slots 1 to 7 of
 * an eight-slot array, with the root at slot 0. It tracks pending rebinds in mDirtyFlags the same
 * way as the other bindings in this package.
 */
package selbetra;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbetro.valvovo.R;

public class SettingsBindingImpl extends SettingsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_toolbar, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.txt_settings, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.txt_change_pin, 5);
        sViewsWithIds.put(R.id.txt_language_setting, 6);
        sViewsWithIds.put(R.id.txt_convert_to_business_account, 7);
    }

    public long mDirtyFlags = -1L;

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }

    // The views are looked up once and handed on to the super constructor
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The first parameter here is the toolbar layout from slot 1, not the root; the root in
        // slot 0 is cast only to clear its tag. Slot 5, txt_change_pin, becomes changePinText, and
        // slot 6, txt_language_setting, becomes languageText. Slot 7 goes to the textView
        // parameter.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[2],
                (View) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag, so the requestRebind from the constructor ends with
            // hasPendingBindings returning false.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
