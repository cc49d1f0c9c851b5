/*
 * One click listener class serves two screens, chosen by kind at construction. Kind 0 sends a back
 * press to the merchant payment activity, and any other kind submits the security question
 * answers. The target's runtime type must match kind, since onClick casts it without checking.
 */
package app.ui.listeners;

import android.view.View;

import com.talbetro.valvovo.activities.payment.MerchantPaymentActivity;
import com.talbetro.valvovo.activities.profile.securityQuestion.SecurityQuestionUploadFragment;
import com.talbetro.valvovo.nobopayDataModel.dto.credential.PostAnswerDto;

import java.util.List;

public final class BackClickListener implements View.OnClickListener {
    // 0: merchant payment screen, otherwise the security question upload screen
    public final int kind;
    public final Object target;

    public BackClickListener(Object obj, int i2) {
        this.kind = i2;
        this.target =  obj ;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind){
            case 0:
                MerchantPaymentActivity merchantPaymentActivity = (MerchantPaymentActivity) target;
                int i2 = MerchantPaymentActivity.UNUSED_FLAG;
                merchantPaymentActivity.onBackPressed();
                return;
            default:
                SecurityQuestionUploadFragment securityQuestionUploadFragment = (SecurityQuestionUploadFragment) target;
                // Answers are built and passed to the fragment's update listener only when
                // validateAnswers passes. Otherwise the click does nothing.
                if (securityQuestionUploadFragment.validateAnswers()) {
                    List<PostAnswerDto> buildAnswers = securityQuestionUploadFragment.buildAnswers();
                    securityQuestionUploadFragment.updateListener.onAnswersPrepared(buildAnswers);
                }
                return;
        }
    }
}
