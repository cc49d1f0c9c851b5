/*
 * Mosby view contract for screens that report an API call's success, error and completion.
 */
package com.talbetro.valvovo.activities.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.SuccessModel;

public interface BaseView extends MvpView {

    void showSuccess(SuccessModel model);

    void showError(ErrorModel error);

    void onComplete();
}
