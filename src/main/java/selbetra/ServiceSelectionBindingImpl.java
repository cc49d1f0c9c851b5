/*
 * Builds a ServiceSelectionBinding from an inflated layout. The public constructor asks
 * mapBindings for 25 slots: index 0 holds the root and 1 to 24 come from the ids in sViewsWithIds.
 * The private constructor casts each slot to the widget type the parent constructor expects, in
 * that constructor's parameter order rather than slot order. mDirtyFlags then tracks whether a
 * rebind is pending: the constructor sets it to 1, executeBindings clears it and
 * hasPendingBindings reads it.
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

import com.google.android.material.textfield.TextInputLayout;

public class ServiceSelectionBindingImpl extends ServiceSelectionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets one slot from 1 to 24. Slot numbers must stay unique and below 25, the size
        // passed to mapBindings, or a view would take another view's slot or fall outside the
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talbetro.valvovo.R.id.txt_title, 1);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.line_separator, 2);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.scroll_view, 3);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.scroll_root, 4);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.txt_select_service, 5);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.firstpos, 6);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.img_tick_1, 7);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.img_first_pos, 8);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.txt_first_pos, 9);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.secondpos, 10);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.img_tick_2, 11);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.img_second_pos, 12);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.txt_second_pos, 13);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.thirdpos, 14);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.img_tick_3, 15);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.img_third_pos, 16);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.txt_third_pos, 17);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.cl_others, 18);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.img_others, 19);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.txt_others, 20);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.til_account_number, 21);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.et_account_number, 22);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.btn_confirm, 23);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.txt_later, 24);
    }

    /**
     * Any nonzero value means a rebind is pending; -1 lasts only until the constructor body sets
     * 1.
     */
    public long mDirtyFlags = -1L;

    public ServiceSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the view tree under root once, so no findViewById calls are needed
        // afterwards.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 25, sViewsWithIds));
    }

    // The views are looked up once and handed on to the super constructor
    private ServiceSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Parameter order follows the parent constructor, not slot order: bindings[23],
        // btn_confirm, comes first as the Button, and bindings[1], txt_title, comes last as
        // titleText. To add a view, add it to sViewsWithIds, raise the count of 25, and insert its
        // cast here at the matching parameter position.
        super(bindingComponent, root, 0,
                (Button) bindings[23],
                (ConstraintLayout) bindings[18],
                (EditText) bindings[22],
                (ConstraintLayout) bindings[6],
                (ImageView) bindings[8],
                (ImageView) bindings[19],
                (ImageView) bindings[12],
                (ImageView) bindings[16],
                (ImageView) bindings[7],
                (ImageView) bindings[11],
                (ImageView) bindings[15],
                (View) bindings[2],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[4],
                (ScrollView) bindings[3],
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[14],
                (TextInputLayout) bindings[21],
                (TextView) bindings[9],
                (TextView) bindings[24],
                (TextView) bindings[20],
                (TextView) bindings[13],
                (TextView) bindings[5],
                (TextView) bindings[17],
                (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        // Lets code that holds only the root view retrieve this binding through the dataBinding
        // key.
        root.setTag(com.talbetro.valvovo.R.id.dataBinding, this);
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
            if (mDirtyFlags != 0) {
                // Reads under the same lock that the constructor and executeBindings write under.
                return true;
            }
        }
        return false;
    }

}
