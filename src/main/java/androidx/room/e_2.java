package androidx.room;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.profile.addAccount.AddAccountConsentContract;
import com.talbetro.valvovo.activities.profile.addAccount.AddAccountConsentPresenter;
import com.talbetro.valvovo.activities.profile.addAccount.ConsentResponseHandler;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.AccountApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.account.AttachBankDto;

/**
 * The app's code in this package: view action that sends the attach-bank request (POST
 * account/bank) once the user has consented; the view shows its progress first.
 */
public final class e_2 implements MvpBasePresenter.ViewAction {
    public final AddAccountConsentPresenter presenter;
    public final AttachBankDto attachBankDto;

    /**
     * attachBankDto is sent exactly as given; kind is not kept.
     */
    public e_2(AddAccountConsentPresenter presenter, AttachBankDto attachBankDto, int kind) {
        this.presenter = presenter;
        this.attachBankDto = attachBankDto;
    }

    @Override
    public void run(Object view) {
        ((AddAccountConsentContract.View) view).onComplete();
        // The view is told before the request goes out. ConsentResponseHandler gets only the
        // presenter, not this view.
        NoboPayApiCaller apiCaller = presenter.apiCaller;
        apiCaller.doApiCall(apiCaller.getApiClient(AccountApiService.class).attachBank(attachBankDto),
                new ConsentResponseHandler(presenter));
    }
}
