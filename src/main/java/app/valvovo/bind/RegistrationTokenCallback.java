/*
 * Object serving two callback roles, reading target differently in each. When a registration token
 * arrives, it stores the token through a Context held in target. As a view action, it shows target
 * as a district list on the address view. A target of the wrong type for the role in use fails its
 * cast.
 */
package app.valvovo.bind;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.profile.address.AddressUploadContract;
import com.talbetro.valvovo.activities.profile.address.DistrictListHandler;
import com.talbetro.valvovo.services.FirebaseRegistrationService;

import java.util.List;

public final class RegistrationTokenCallback implements FirebaseRegistrationService.RegistrationCallBack, MvpBasePresenter.ViewAction {
    public final Object target;

    public RegistrationTokenCallback(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onTokenRegistered(String text) {
        FirebaseRegistrationService.storeNewToken((Context) this.target, text);
    }

    @Override
    public void run(Object view) {
        DistrictListHandler.showDistricts((List) this.target, (AddressUploadContract.View) view);
    }
}
