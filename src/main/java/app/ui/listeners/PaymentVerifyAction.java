/*
 * Presenter view action that requests wallet image info for the stored mobile number. It routes
 * the response to a VerificationImageHandler built on the same presenter. Both the request and the
 * handler depend only on the presenter and the number, not on the view passed to run.
 */
package app.ui.listeners;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.payment.MerchantPaymentVerificationContract;
import com.talbetro.valvovo.activities.payment.MerchantPaymentVerificationPresenter;
import com.talbetro.valvovo.activities.payment.VerificationImageHandler;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.CommonApiService;

public final class PaymentVerifyAction implements MvpBasePresenter.ViewAction {
    public final MerchantPaymentVerificationPresenter presenter;
    public final String mobileNumber;

    public PaymentVerifyAction( MerchantPaymentVerificationPresenter merchantPaymentVerificationPresenter, String str) {
        this.presenter = merchantPaymentVerificationPresenter;
        this.mobileNumber = str;
    }

    @Override // com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction
    public final void run(Object obj) {
        MerchantPaymentVerificationPresenter merchantPaymentVerificationPresenter = this.presenter;
        String str = this.mobileNumber;
        // The cast still requires obj to be a MerchantPaymentVerificationContract.View, or
        // ClassCastException is thrown before the request starts.
        MerchantPaymentVerificationContract.View view = (MerchantPaymentVerificationContract.View) obj;
        NoboPayApiCaller noboPayApiCaller = merchantPaymentVerificationPresenter.apiCaller;
        // getApiClient supplies the CommonApiService client, and the presenter's API caller runs
        // the getWalletImageInfo call with the handler as its callback.
        noboPayApiCaller.doApiCall(noboPayApiCaller.getApiClient(CommonApiService.class).getWalletImageInfo(str), new VerificationImageHandler(merchantPaymentVerificationPresenter));
    }
}
