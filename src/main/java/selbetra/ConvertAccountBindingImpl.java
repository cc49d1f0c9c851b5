/*
 * Builds a ConvertAccountBinding from an inflated layout. The public constructor has mapBindings
 * walk the view tree once and put each view whose id appears in sViewsWithIds into an array slot,
 * with slot 0 for the root. The private constructor casts each slot to its widget type and passes
 * it on. mDirtyFlags is the only binding state: it is nonzero while a rebind is pending, and
 * executeBindings only clears it.
 */
package selbetra;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbetro.valvovo.R;

public class ConvertAccountBindingImpl extends ConvertAccountBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are array slots. A view whose id is absent from this map
        // gets no slot, so the matching array entry stays null.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the casts in the private constructor, and the total slot
        // count passed to mapBindings is 20.
        sViewsWithIds.put(R.id.cl_toolbar, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.txt_convert_to_business_account, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.cl_scroll_view, 6);
        sViewsWithIds.put(R.id.txt_select_account_type, 7);
        sViewsWithIds.put(R.id.txt_select_the_right_account_for_you, 8);
        sViewsWithIds.put(R.id.cl_personal, 9);
        sViewsWithIds.put(R.id.img_personal, 10);
        sViewsWithIds.put(R.id.txt_personal, 11);
        sViewsWithIds.put(R.id.img_personal_selection, 12);
        sViewsWithIds.put(R.id.cl_business, 13);
        sViewsWithIds.put(R.id.img_business, 14);
        sViewsWithIds.put(R.id.txt_business, 15);
        sViewsWithIds.put(R.id.img_business_selection, 16);
        sViewsWithIds.put(R.id.tvBusinessTitle, 17);
        sViewsWithIds.put(R.id.et_businessName, 18);
        sViewsWithIds.put(R.id.btn_confirm, 19);
    }

    /**
     * Starts at -1, which hasPendingBindings already counts as pending. The field initialiser runs
     * after the super constructor returns and before the constructor body sets the value to 1.
     */
    public long mDirtyFlags = -1L;

    public ConvertAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 20, sViewsWithIds));
    }

    // The views are looked up once and handed on to the super constructor
    private ConvertAccountBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A cast throws ClassCastException if the layout puts a different widget type under that
        // id.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (Button) bindings[19],
                (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[1],
                (EditText) bindings[18],
                (ImageView) bindings[2],
                (ImageView) bindings[14],
                (ImageView) bindings[16],
                (ImageView) bindings[10],
                (ImageView) bindings[12],
                (View) bindings[4],
                (ScrollView) bindings[5],
                (TextView) bindings[17],
                (TextView) bindings[15],
                (TextView) bindings[3],
                (TextView) bindings[11],
                (TextView) bindings[7],
                (TextView) bindings[8]);
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the dataBinding id key so it can be found from the
        // view later; the line before cleared the root layout's plain tag.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks one pending binding before requestRebind().
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The lock pairs with the one in hasPendingBindings, so a check from another thread
            // sees either 1 or 0: 1 right after construction and 0 once this has run.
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
