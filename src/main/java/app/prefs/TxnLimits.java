/*
 * Finds the per-transaction minimum and maximum amounts for a transaction type, using a config
 * list that callers assign to txnConfigs on the shared instance. Both getters scan the list in
 * order and use the first config whose type matches and that either starts from a customer account
 * or passes isCustomerCashIn. A result of zero means there is no list, no match, or no limit
 * object on the match.
 */
package app.prefs;

import android.content.Context;

import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.common.TxnConfigDto;
import com.talbetro.valvovo.nobopayDataModel.dto.common.TxnLimitDto;

import java.util.List;

public class TxnLimits {

    public static TxnLimits instance;
    /**
     * This stays null until assigned, and until then both getters return 0.
     */
    public List<TxnConfigDto> txnConfigs;

    /**
     * The Context argument is not used, since the instance is built without it.
     */
    public static TxnLimits getInstance(Context context) {
        if (instance == null) {
            instance = new TxnLimits();
        }
        return instance;
    }

    /**
     * Returns true only for card or bank cash-in into a customer account. This lets such configs
     * match even when their source account is not a customer.
     */
    public final boolean isCustomerCashIn(TxnConfigDto txnConfigDto) {
        if ((txnConfigDto.getTxnType() == EnumConstant.TransactionType.CASH_IN_FROM_CARD
                && txnConfigDto.getToAcType() == EnumConstant.TxnAccountType.CUSTOMER)
                || (txnConfigDto.getTxnType() == EnumConstant.TransactionType.CASH_IN_FROM_BANK
                && txnConfigDto.getToAcType() == EnumConstant.TxnAccountType.CUSTOMER)) {
            return true;
        } else {
            return false;
        }
    }

    public double getMinAmount(EnumConstant.TransactionType transactionType) {
        if (txnConfigs != null && !txnConfigs.isEmpty()) {
            // The first match wins, so later configs of the same type are ignored even when the
            // first one has no limit object. For example, a bank cash-in config from a
            // non-customer account into a customer account with a minimum of 50 makes getMinAmount
            // for that type return 50.
            for (TxnConfigDto txnConfigDto : this.txnConfigs) {
                if (txnConfigDto.getTxnType() == transactionType && (txnConfigDto.getFromAcType() == EnumConstant.TxnAccountType.CUSTOMER || isCustomerCashIn(txnConfigDto))) {
                    TxnLimitDto txnLimitDto = txnConfigDto.getTxnLimit();
                    if (txnLimitDto == null) {
                        return 0;
                    } else {
                        return txnLimitDto.getMinAmountPerTxn();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Matches configs the same way as getMinAmount but reads the maximum per transaction.
     */
    public double getMaxAmount(EnumConstant.TransactionType transactionType) {
        if (txnConfigs != null && !txnConfigs.isEmpty()) {
            for (TxnConfigDto txnConfigDto : this.txnConfigs) {
                if (txnConfigDto.getTxnType() == transactionType && (txnConfigDto.getFromAcType() == EnumConstant.TxnAccountType.CUSTOMER || isCustomerCashIn(txnConfigDto))) {
                    TxnLimitDto txnLimitDto = txnConfigDto.getTxnLimit();
                    if (txnLimitDto == null) {
                        return 0;
                    } else {
                        return txnLimitDto.getMaxAmountPerTxn();
                    }
                }
            }
        }
        return 0;
    }

}
