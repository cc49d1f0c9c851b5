/*
 * Sends the security question profile screen back, by calling its activity's onBackPressed when
 * the clicked view is tapped.
 */
package securityquestion;

import android.view.View;

import com.talbetro.valvovo.activities.profile.securityQuestion.ProfileSecurityQuestionActivity;

public final class BackClickListener implements View.OnClickListener{

    public final ProfileSecurityQuestionActivity activity;

    public BackClickListener( ProfileSecurityQuestionActivity activity){
        this.activity=activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }

}
