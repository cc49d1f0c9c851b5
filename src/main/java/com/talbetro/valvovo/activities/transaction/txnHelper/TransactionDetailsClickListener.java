/*
 * Opens the transaction details screen for one tapped list item. Before mapping the item with
 * TransactionDetailsMapper, it stores an icon on the item itself: the operator's icon for mobile
 * recharges, or a card-brand icon chosen from externalIdentifier for cash-in from card. Other
 * transaction types keep whatever logoResource they already had. The mapped model goes to
 * TransactionDetailsActivity as the "data" extra, with "flag" set to false.
 */
package com.talbetro.valvovo.activities.transaction.txnHelper;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.transaction.mapping.TransactionDetailsMapper;
import app.transaction.model.TransactionItem;

import com.google.android.cameraview.RechargeOperator;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.model.TransactionDetailsModel;

final public class TransactionDetailsClickListener implements View.OnClickListener {
  public final TransactionListAdapter adapter;
  public final TransactionItem transaction;

  public TransactionDetailsClickListener(TransactionListAdapter adapter, TransactionItem transaction) {
    this.adapter = adapter;
    this.transaction = transaction;
  }

  @Override
  public final void onClick(View it) {
    EnumConstant.TransactionType txnType = transaction.txnType;
    int iconRes;
    if (txnType == EnumConstant.TransactionType.MOBILE_RECHARGE) {
      iconRes = RechargeOperator.iconRes(RechargeOperator.of(transaction));
      transaction.logoResource = iconRes;
    } else if (txnType == EnumConstant.TransactionType.CASH_IN_FROM_CARD) {
      // The generic bank card icon is the default, replaced only by an exact brand match below.
      iconRes = R.drawable.bank_card;
      try {
        // A null card type throws here, and an unknown one matches no case. Both keep the generic
        // bank card icon.
        switch (transaction.externalIdentifier) {
          case "VISA":
            iconRes = R.drawable.card_visa;
            break;
          case "MASTERCARD":
            iconRes = R.drawable.card_mastercard;
            break;
          case "AMEX":
            iconRes = R.drawable.card_amex;
            break;
        }
      } catch (Exception e) {
        Log.e("TransactionItemAdapter", "openTransactionDetails: ", e);
      }
      // Assigned after the try, so a failed or unmatched switch still leaves the bank card icon on
      // the item.
      transaction.logoResource = iconRes;
    }
    TransactionDetailsModel model = TransactionDetailsMapper.toDetailsModel(transaction);
    Intent intent = new Intent(adapter.context, TransactionDetailsActivity.class);
    intent.putExtra("flag", false);
    intent.putExtra("data", model);
    // NEW_TASK lets the start succeed even when the adapter's context is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    adapter.context.startActivity(intent);
  }
}
