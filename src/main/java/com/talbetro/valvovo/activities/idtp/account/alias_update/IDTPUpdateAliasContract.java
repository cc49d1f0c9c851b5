/*
 * Declares the alias update screen's two sides: the presenter takes an update request, and the
 * view is told to stop loading before it receives the success response or an error.
 */
package com.talbetro.valvovo.activities.idtp.account.alias_update;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.DefaultAccountResponse;

import api.models.AliasUpdateDto;

public interface IDTPUpdateAliasContract {

interface View extends BaseView {

void onUpdateAliasSuccess(DefaultAccountResponse response);

@Override
void showError(ErrorModel error);

void onStopLoading();
}

interface Presenter extends MvpPresenter<IDTPUpdateAliasContract.View> {

void updateAlias(AliasUpdateDto aliasUpdateDto);
}
}
