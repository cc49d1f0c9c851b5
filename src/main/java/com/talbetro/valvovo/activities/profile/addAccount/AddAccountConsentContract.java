/*
 * Declares the MVP pair for the consent step: the view adds nothing to BaseView, and the presenter
 * takes a single attach-bank request.
 */
package com.talbetro.valvovo.activities.profile.addAccount;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.nobopayDataModel.dto.account.AttachBankDto;

public interface AddAccountConsentContract {
  interface View extends BaseView {

  }

  interface Presenter extends MvpPresenter<AddAccountConsentContract.View> {
    void attachBank(AttachBankDto attachBankDto);
  }
}
