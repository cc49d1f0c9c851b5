/*
 * Click handler that sets the account type screen's selection to 1 and then redraws its selection
 * UI, so the stored choice and the display stay in step.
 */
package app.registration.listeners;

import android.view.View;

import com.talbetro.valvovo.activities.registration.account_type.AccountTypeActivity;

public final class AccountTypeSelectListener implements View.OnClickListener {
    public final AccountTypeActivity activity;

    @Override
    public final void onClick(View view) {
        // ConvertAccountClickListener takes the business branch only for 2, so a selection of 1
        // follows its other path.
        this.activity.selectedType = 1;
        this.activity.updateSelectionUi();
    }

    public AccountTypeSelectListener(AccountTypeActivity activity) {
        this.activity = activity;
    }
}
