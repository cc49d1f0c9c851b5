/*
 * Declares the PIN change screen's two sides: the presenter takes a change request, and the view
 * is told to stop loading and then gets either the response or an error.
 */
package com.talbetro.valvovo.activities.idtp.change_pin;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.ChangePinResponse;

import api.models.ChangePinRequest;

public interface IDTPChangePINContract {

interface View extends BaseView {

void onChangePinSuccess(ChangePinResponse response);

@Override
void showError(ErrorModel error);

void onStopLoading();


}

interface Presenter extends MvpPresenter<View> {

void changePin(ChangePinRequest changePinRequest);
}
}
