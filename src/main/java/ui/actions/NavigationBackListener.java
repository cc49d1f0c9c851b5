/*
 * Leaves the account management screen by calling the activity's onBackPressed when the navigation
 * control is tapped.
 */
package ui.actions;

import android.view.View;

import com.talbetro.valvovo.activities.idtp.account.IDTPAccountManagementActivity;

public final class NavigationBackListener implements View.OnClickListener {

  public final IDTPAccountManagementActivity activity;

  public NavigationBackListener(IDTPAccountManagementActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    activity.onBackPressed();
  }
}
