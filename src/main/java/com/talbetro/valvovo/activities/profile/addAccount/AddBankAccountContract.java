/*
 * Defines the cascading bank form: the presenter loads bank names, then the districts for a bank,
 * then the branches for a bank and district, and reacts to a chosen branch. The view receives each
 * list and a routing number.
 */
package com.talbetro.valvovo.activities.profile.addAccount;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.nobopayDataModel.dto.account.AttachBankDto;

import java.util.List;

public interface AddBankAccountContract {
  interface View extends BaseView {
    void showBranches(List<String> branches);

    void setRoutingNumber(String routingNumber);

    void showDistricts(List<String> districts);

    void showBankNames(List<String> bankNames);
  }

  interface Presenter extends MvpPresenter<View> {
    void loadBranches(String bankName, String districtName);

    void loadDistricts(String bankName);

    void attachBank(AttachBankDto attachBankDto);

    void loadBankNames();

    void selectBranch(String branchName);
  }
}
