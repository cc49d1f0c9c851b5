package androidx.camera.view;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.profile.addSureCash.MfsAccountsHandler;
import com.talbetro.valvovo.activities.profile.addSureCash.ProfileAddSureCashContract;
import com.talbetro.valvovo.activities.profile.addSureCash.ProfileAddSureCashPresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.appgatewayClient.service.AccountApiService;
import com.talbetro.valvovo.services.FirebaseRegistrationService;

import app.prefs.AppInfo;
import app.prefs.UserSession;

/**
 * The app's code in this package, two callbacks in one class (chosen by the constructor):
 * for CustomerMainActivity it receives the FCM token and sends it to the server
 * (PUT device/fcm-token) unless this session already did; for ProfileAddSureCashPresenter it
 * loads the linked MFS wallets (GET account/mfs) for the attached view.
 */
public final class a_2 implements OnCompleteListener<String>, MvpBasePresenter.ViewAction {
    public final CustomerMainActivity activity;
    public final ProfileAddSureCashPresenter presenter;

    /**
     * Only onComplete may be used on an instance made here, because presenter is null.
     */
    public a_2(CustomerMainActivity activity) {
        this.activity = activity;
        this.presenter = null;
    }

    /**
     * Only run may be used on an instance made here, because activity is null.
     */
    public a_2(ProfileAddSureCashPresenter presenter) {
        this.activity = null;
        this.presenter = presenter;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        // A failed task or a null token sends nothing, and no retry is made from here.
        if (!task.isSuccessful() || task.getResult() == null) {
            return;
        }
        UserSession session = UserSession.getInstance(activity);
        // fcmTokenSent prevents a second upload within the same session.
        if (!session.fcmTokenSent) {
            // The token the registration callback receives is stored through storeNewToken.
            FirebaseRegistrationService.registerToken(NoboPayApiCallerProvider.get(activity), task.getResult(),
                    AppInfo.getInstance(activity).randomUuid, session.userWallet,
                    token -> FirebaseRegistrationService.storeNewToken(activity, token));
        }
    }

    @Override
    public void run(Object view) {
        NoboPayApiCaller apiCaller = presenter.apiCaller;
        // The view must be a ProfileAddSureCashContract.View, or the cast throws.
        apiCaller.doApiCall(apiCaller.getApiClient(AccountApiService.class).getMfsAccounts(),
                new MfsAccountsHandler(presenter, (ProfileAddSureCashContract.View) view));
    }
}
