/*
 * Opens the messages section on click by asking the activity's navigator to select itemMessages,
 * the same call a drawer selection makes.
 */
package app.ui;

import android.view.View;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;

public final class ItemMessagesClickListener implements View.OnClickListener {
    public final CustomerMainActivity activity;

    public ItemMessagesClickListener(CustomerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.navigator.selectItem(R.id.itemMessages);
    }
}
