/*
 * Builds a TransactionDetailBinding from an inflated layout whose root is a ScrollView. The public
 * constructor has mapBindings fill a 19-slot array, with slot 0 for the root and slots 1 to 18
 * from sViewsWithIds. The private constructor casts slots 1 to 18 to the parent constructor's
 * parameters and uses the root only to clear its tag. mDirtyFlags records a pending rebind from
 * construction until executeBindings runs.
 */
package selbetra;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TransactionDetailBindingImpl extends TransactionDetailBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow the order in which the ids are listed here, from 1 for progressBar up to 18
        // for btnDone. The total passed to mapBindings must be one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talbetro.valvovo.R.id.progressBar, 1);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.layoutPreview, 2);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.tv_txn_type, 3);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.iv_status, 4);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.tv_status, 5);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.tvAmount, 6);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.txt_note, 7);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.toName, 8);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.tvFrom, 9);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.tvIdtpId, 10);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.lay_balance, 11);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.tvBalance, 12);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.tvDate, 13);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.tvTxnID, 14);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.ll_charge, 15);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.tvTxnChargeName, 16);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.tvTxnCharge, 17);
        sViewsWithIds.put(com.talbetro.valvovo.R.id.btnDone, 18);
    }

    public long mDirtyFlags = -1L;

    public TransactionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 19, sViewsWithIds));
    }

    // The views are looked up once and handed on to the super constructor
    private TransactionDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // In the slot-to-parameter mapping, slot 18, btnDone, is the first argument as the done
        // Button. Slot 4, iv_status, is the AppCompatImageView, and slot 7, txt_note, is the last
        // argument, noteText. A wrong cast type fails with ClassCastException at construction.
        super(bindingComponent, root, 0,
                (Button) bindings[18],
                (AppCompatImageView) bindings[4],
                (LinearLayout) bindings[11],
                (ConstraintLayout) bindings[2],
                (LinearLayout) bindings[15],
                (ProgressBar) bindings[1],
                (TextView) bindings[8],
                (TextView) bindings[6],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[5],
                (TextView) bindings[17],
                (TextView) bindings[16],
                (TextView) bindings[14],
                (TextView) bindings[3],
                (TextView) bindings[7]);
        ((ScrollView) bindings[0]).setTag(null);
        // After this, the binding can be fetched from the root view through the dataBinding key.
        root.setTag(com.talbetro.valvovo.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs executeBindings later, not inside this constructor.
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
                return true;
            }
        }
        return false;
    }

}
