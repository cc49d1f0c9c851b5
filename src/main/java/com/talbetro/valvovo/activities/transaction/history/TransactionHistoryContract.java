/*
 * Pairs the history screen's view and presenter: the view asks the presenter for a page by index
 * and gets that page's transactions back through showTransactions.
 */
package com.talbetro.valvovo.activities.transaction.history;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

import java.util.List;

public interface TransactionHistoryContract {

    interface View extends BaseView {
        void showTransactions(List<TransactionDto> dtoList);
    }

    interface Presenter extends MvpPresenter<View> {
        void requestPage(int pageIndex);
    }
}
