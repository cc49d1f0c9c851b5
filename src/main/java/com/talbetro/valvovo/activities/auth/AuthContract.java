/*
 * Declares both sides of authorization: the host receives a submitted PIN or a
 * fingerprint-unlocked Signature; the screen exposes loading, error and PIN-only controls.
 */
package com.talbetro.valvovo.activities.auth;

import com.talbetro.valvovo.api.ErrorModel;

import java.security.Signature;

public interface AuthContract {

    interface AuthListener{
        void onPinSubmitted(String pin);
        void onFingerprintAuthenticated(Signature signature);
    }

    interface View {

        void hideLoading();

        void showLoading();

        void showError(ErrorModel error);

        void setPinOnly(boolean pinOnly);

    }
}
