/*
 * Plays two roles. As a LiveData observer, its target is a HomeFragment, and each emitted Bundle
 * is tested against several event numbers. Matching numbers set the presenter loading, refresh the
 * profile name, image and status icon, or update the unread-message count, with all values read
 * from the UserSession for the fragment's activity. As a presenter view action, its target is an
 * ErrorModel, which is forwarded with the OTP view to the registration error handler.
 */
package app.home.listeners;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.google.android.gms.internal.firebase_ml.LiveEventBus;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.home.HomeContract;
import com.talbetro.valvovo.activities.home.HomeFragment;
import com.talbetro.valvovo.activities.otp.DeviceRegisterResultHandler;
import com.talbetro.valvovo.activities.otp.OtpVerificationContract;
import com.talbetro.valvovo.api.ErrorModel;
import app.prefs.UserSession;

public final class HomeStateObserver implements Observer, MvpBasePresenter.ViewAction {

    public final Object target;

    public HomeStateObserver(Object target) {
        this.target = target;
    }

    @Override public void onChanged(Object value) {
        HomeFragment f = (HomeFragment) target;
        // The observed value must be a Bundle; the LiveEventBus.isOfType checks below test it for the numbers 8,
        // 1, 4 and 5.
        Bundle update = (Bundle) value;
        // The checks below are separate ifs, not else-ifs, so a Bundle that matches several
        // numbers triggers each matching update, in the order written.
        UserSession session = UserSession.getInstance(f.activity);

        if(LiveEventBus.isOfType(update, 8)){
            HomeContract.Presenter p = (HomeContract.Presenter) f.presenter;
            p.setLoading(true);
        }
        if (LiveEventBus.isOfType(update, 1))
        {
            f.showProfile(session.displayName, session.profileImageUrl);
            f.updateStatusIcon(session.profileComplete);
        }
        LiveEventBus.isOfType(update, 4);
        if (LiveEventBus.isOfType(update, 5))
        {
            f.updateMessageCount(session.unreadCount);
        }
    }

    @Override public void run(Object view) {
        OtpVerificationContract.View v = (OtpVerificationContract.View) view;
        ErrorModel error = (ErrorModel) target;

        DeviceRegisterResultHandler.onRegisterError(error, v);
    }
}
