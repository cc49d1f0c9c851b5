/*
 * Binds one row layout that has no variables. The public constructor looks up three views by id
 * and passes them to ToolbarBinding, then schedules a single rebind; executeBindings does no view
 * work and only clears the dirty flags.
 */
package selbetra;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talbetro.valvovo.R;

/**
 * Binding for one operator row: the operator icon, its name and the divider below it.
 */
public class RowOperatorBinding extends ToolbarBinding {

    /**
     * Maps each view id to its slot in the bindings array: slots 1 to 3, with 4 passed to
     * mapBindings as the array size.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_operator, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.txt_operator, 3);
    }

    /**
     * Any nonzero value means a rebind is pending; the constructor replaces -1 with 1 before
     * requesting one.
     */
    public long mDirtyFlags = -1L;

    public RowOperatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private RowOperatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (View) bindings[2], (TextView) bindings[3]);
        // The root's plain tag is cleared and this binding is stored under R.id.dataBinding so it
        // can be found from the view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Every read and write of the flags holds this object's lock, so hasPendingBindings and
        // executeBindings see the same value.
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
