/*
 * Pairs the registration view and presenter: the presenter submits a public key, and the view is
 * answered through onRegistrationSuccess or through showError with an ErrorModel.
 */
package com.talbetro.valvovo.activities.fingerprint;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.PublicKeyDto;

public interface FingerprintRegistrationContract {

    interface View extends MvpView {
        void onRegistrationSuccess();
        void showError(ErrorModel errorModel);
    }

    interface Presenter extends MvpPresenter<FingerprintRegistrationContract.View> {
        void submitPublicKey(PublicKeyDto pubKeyDto);
    }

}
