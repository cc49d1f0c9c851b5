/*
 * Implements two unrelated callbacks, and owner is cast to a different type in each. As an MVP
 * view action, it requests the account list through the presenter's API caller and hands the reply
 * to a WalletListHandler. As a Firebase registration callback, it records in the user session that
 * the messaging token was sent, then persists that session.
 */
package app.ui;

import android.app.Activity;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.profile.addWallet.AddMobileWalletContract;
import com.talbetro.valvovo.activities.profile.addWallet.AddMobileWalletPresenter;
import com.talbetro.valvovo.activities.profile.addWallet.WalletListHandler;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.AccountApiService;
import com.talbetro.valvovo.services.FirebaseRegistrationService;

import app.prefs.UserSession;

public final class FirebaseRegistrationAction implements FirebaseRegistrationService.RegistrationCallBack, MvpBasePresenter.ViewAction {

    // a CustomerMainActivity for the registration callback, an AddMobileWalletPresenter for the view action
    public final Object owner;
    public FirebaseRegistrationAction(Object owner) { this.owner = owner; }

    @Override
    public void run(Object activityMvpView) {
        AddMobileWalletPresenter presenter = (AddMobileWalletPresenter) owner;
        AddMobileWalletContract.View view = (AddMobileWalletContract.View) activityMvpView;
        NoboPayApiCaller apiCaller = presenter.apiCaller;
        // The accounts call is built from the AccountApiService client. The handler gets both the
        // presenter and the view, so the reply can update the view.
        apiCaller.doApiCall(apiCaller.getApiClient(AccountApiService.class).getAccounts(), new WalletListHandler(presenter, view));
    }

    @Override
    public void onTokenRegistered(String token) {
        CustomerMainActivity mainActivity = (CustomerMainActivity) owner;
        Activity activity = mainActivity.activity;
        // If the activity is null, nothing is recorded and fcmTokenSent keeps its stored value.
        if (activity != null) {
            UserSession userSession = UserSession.getInstance(activity);
            userSession.fcmTokenSent = true;
            // Setting the field alone does not persist it; save writes it using the activity.
            userSession.save(mainActivity.activity);
        }
    }
}
