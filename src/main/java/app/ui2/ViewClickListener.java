/*
 * Serves two kinds of click target with one listener class. Kind 0 hands the click and its target
 * to BinimoyMobileSDK.handleViewClick. Any other kind makes the target's activity navigator select
 * the messages item.
 */
package app.ui2;

import android.view.View;

import com.binimoy.clientsdk.BinimoyMobileSDK;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.home.HomeFragment;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;

public final class ViewClickListener implements View.OnClickListener {

    public final int kind; // 0 = BinimoyMobileSDK click, otherwise HomeFragment
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BinimoyMobileSDK.handleViewClick((BinimoyMobileSDK) target, view);
                break;

            // The casts are checked only when a click arrives, not at construction. The target
            // must be a HomeFragment whose activity is a CustomerMainActivity, or the click throws
            // ClassCastException.
            default:
                ((CustomerMainActivity) ((HomeFragment) target).activity)
                        .navigator
                        .selectItem(R.id.itemMessages);
                break;
        }
    }
}
