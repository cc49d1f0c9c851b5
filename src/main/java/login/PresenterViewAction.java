/*
 * Runs one of two network calls on the attached view, chosen by kind. It casts presenter, view and
 * payload to the types of that branch, prepares the view, and hands the API call together with a
 * response handler to the presenter's apiCaller. Because only 0 picks login and every other kind
 * falls to the default branch, a kind that does not match the presenter and payload ends in a
 * ClassCastException when run is called.
 */
package login;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.login.LoginContract;
import com.talbetro.valvovo.activities.login.LoginPresenter;
import com.talbetro.valvovo.activities.login.LoginResponseHandler;
import com.talbetro.valvovo.activities.registration.link_mobile_banking.LinkMobileBankAccountContract;
import com.talbetro.valvovo.activities.registration.link_mobile_banking.LinkMobileBankAccountPresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.account.LinkMobileBankingAccountDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.LoginDto;

/**
 * Two actions share this class: kind 0 logs in (POST user/login, no auth), kind 1 links a mobile
 * banking wallet (POST account). The types held in presenter and payload depend on kind.
 */
public final class PresenterViewAction implements MvpBasePresenter.ViewAction {

    /**
     * 0 selects the login branch in run; any other value, not just 1, selects the link branch.
     */
    public final int kind;
    public final Object presenter;
    public final Object payload;

    /**
     * The parameter order is presenter, payload, kind, which differs from the field order, so
     * callers must pass the presenter first.
     */
    public PresenterViewAction(Object presenter, Object payload, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.payload = payload;
    }

    @Override
    public final void run(Object view) {
        switch (kind) {
            case 0: {
                LoginPresenter loginPresenter = (LoginPresenter) presenter;
                LoginContract.View loginView = (LoginContract.View) view;
                // Invalid input stops here; the view has already shown why.
                if (loginView.validateInputs()) {
                    // onComplete runs before the request is started, so the view has updated
                    // itself before LoginResponseHandler can answer.
                    loginView.onComplete();
                    NoboPayApiCaller apiCaller = loginPresenter.apiCaller;
                    // This branch passes the extra false argument to getApiClient; the link branch
                    // uses the one-argument form.
                    apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class, false)
                            .login((LoginDto) payload), new LoginResponseHandler(loginPresenter));
                }
                break;
            }
            // Unlike login, this branch does no input validation: it shows progress and sends the
            // request every time.
            default: {
                LinkMobileBankAccountPresenter linkPresenter = (LinkMobileBankAccountPresenter) presenter;
                LinkMobileBankAccountContract.View linkView = (LinkMobileBankAccountContract.View) view;
                linkView.showProgress();
                NoboPayApiCaller apiCaller = linkPresenter.apiCaller;
                // The handler gets both the presenter and this view, so the result is reported
                // back to the view that started the call.
                apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class)
                                .linkAccount((LinkMobileBankingAccountDto) payload),
                        new LinkMobileBankAccountPresenter.LinkAccountResponseHandler(linkPresenter, linkView));
                break;
            }
        }
    }
}
