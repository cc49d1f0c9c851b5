/*
 * Holds the API caller supplied by the fragment. On attachBank it passes itself and the request to
 * e_2 through Mosby's ifViewAttached with false, so nothing runs and nothing is thrown when no
 * view is attached.
 */
package com.talbetro.valvovo.activities.profile.addAccount;

import androidx.room.e_2;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.nobopayDataModel.dto.account.AttachBankDto;

public class AddAccountConsentPresenter extends MvpBasePresenter<AddAccountConsentContract.View> implements AddAccountConsentContract.Presenter {


  public NoboPayApiCaller apiCaller;

  public AddAccountConsentPresenter(NoboPayApiCaller apiCaller) {
    this.apiCaller = apiCaller;
  }

  @Override
  public void attachBank(AttachBankDto attachBankDto) {
    ifViewAttached(false, new e_2(this, attachBankDto, 2));
  }
}
