/*
 * Pairs the wallet screen's view, which shows either a wallet account list or an error message,
 * with a presenter whose single job is to start loading those wallets.
 */
package com.talbetro.valvovo.activities.profile.addWallet;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.nobopayDataModel.dto.account.MfsAccountDto;

import java.util.List;

public interface AddMobileWalletContract {

    interface View extends MvpView {

        void showWallets(List<MfsAccountDto> walletAccounts);

        void showError(String message);
    }

    interface Presenter extends MvpPresenter<View> {

        void loadWallets();

    }

}
