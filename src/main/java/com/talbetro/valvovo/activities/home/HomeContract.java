/*
 * Declares the MVP contract for the home screen. The presenter exposes a single loadHomeData entry
 * point. The view receives each kind of home data (offers, transaction configs, user info,
 * balance) through its own callback, so separate request handlers can deliver each one on its own.
 */
package com.talbetro.valvovo.activities.home;

import com.talbetro.valvovo.activities.base.BasePresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.nobopayDataModel.dto.common.TxnConfigDto;
import com.talbetro.valvovo.nobopayDataModel.dto.offer.OfferDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.BalanceDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.UserInfoDto;

import java.util.List;

public interface HomeContract
{
    interface Presenter extends BasePresenter<View>
    {
        void loadHomeData();
    }

    interface View extends BaseView
    {
        void showOffers(List<OfferDto> offers);

        void showTxnConfigs(final List<TxnConfigDto> txnConfigs);

        void showUserInfo(final UserInfoDto dto);

        void showBalance(final BalanceDto dto);
    }

}
