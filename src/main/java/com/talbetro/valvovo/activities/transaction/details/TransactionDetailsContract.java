/*
 * Defines the two sides of the details screen. The presenter loads a transaction, checks its
 * status and records a view; the view gets back the transaction, balance, charges or an error.
 */
package com.talbetro.valvovo.activities.transaction.details;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TxnChargeDetails;

import java.math.BigDecimal;
import java.util.List;

public interface TransactionDetailsContract
{
  interface View extends MvpView
  {
    void showTransaction(TransactionDto dto);

    void showError(ErrorModel errorModel);

    void showBalance(BigDecimal balance);

    void showCharges(List<TxnChargeDetails> chargeResponses);
  }

  interface Presenter extends MvpPresenter<View>
  {
    /**
     * The activity always passes true for isNew.
     */
    void loadDetails(String txnId, boolean isNew);

    void fetchStatus(String txnID);

    void recordView();
  }
}
