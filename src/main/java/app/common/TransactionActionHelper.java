/*
 * Routes a tap on a transaction list row either to a screen that repeats the transaction with its
 * fields filled in (mobile recharge, send money or merchant payment) or to the transaction details
 * screen. The tapped transaction is kept in a shared static field. The class also holds a static
 * last-update timestamp, and lock-free helpers that add to or subtract from AtomicLong request
 * counters with saturation at Long.MAX_VALUE. As a Gson ObjectConstructor, it builds an empty
 * ConcurrentHashMap for each construct call.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;


import app.prefs.DateFormats;
import app.rx.RxErrorReporter;
import app.transaction.mapping.TransactionDetailsMapper;
import app.util.StringConcatUtil;

import com.google.android.cameraview.RechargeOperator;
import com.google.common.base.Strings;
import com.google.gson.internal.ObjectConstructor;
import com.talbetro.valvovo.activities.payment.MerchantPaymentActivity;
import com.talbetro.valvovo.activities.recharge.MobileRechargeActivity;
import com.talbetro.valvovo.activities.sendmoney.SendMoneyActivity;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.activities.transaction.txnHelper.TransactionListAdapter;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.BalanceChangeType;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.TransactionType;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;
import com.talbetro.valvovo.nobopayDataModel.model.TransactionDetailsModel;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class TransactionActionHelper implements ObjectConstructor {
    /**
     * The factory argument is ignored, and no instance state is set up.
     */
    public TransactionActionHelper(com.google.gson.internal.ConstructorConstructor factory) {
    }

    /**
     * Shared across all callers and overwritten on every startTransactionAction call, even when
     * that call returns early because the row holds null or has no balance change type.
     */
    public static TransactionDto selectedTransaction;

    public static void openTransactionDetails(Activity activity, TransactionListAdapter adapter, int position) {
        Intent intent;
        // Reads adapter.items, while startTransactionAction reads adapter.transactions, so a
        // position must index the same row in both lists.
        TransactionDetailsModel transactionDetailsModel = TransactionDetailsMapper.toDetailsModel(adapter.items.get(position));

        intent = new Intent(activity, TransactionDetailsActivity.class);
        intent.putExtra("data", transactionDetailsModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void startTransactionAction(Activity activity, TransactionListAdapter adapter, int position) {
        selectedTransaction = adapter.transactions.get(position);
        if (selectedTransaction == null || selectedTransaction.getBalanceChangeType() == null) {
            return;
        }
        // Only debit transactions that are not bank or MFS-wallet cash-in or cash-out can be
        // repeated; every other transaction opens the details screen.
        if (!(selectedTransaction.getTxnType().equals(TransactionType.CASH_IN_FROM_BANK))
                && !(selectedTransaction.getTxnType().equals(TransactionType.CASH_OUT_TO_BANK))
                && !(selectedTransaction.getTxnType().equals(TransactionType.CASH_IN_FROM_MFS_WALLET))
                && !(selectedTransaction.getTxnType().equals(TransactionType.CASH_OUT_TO_MFS_WALLET))
                && selectedTransaction.getBalanceChangeType().equals(BalanceChangeType.DEBIT)
        ) {
            Intent intent = null;

            //Mobile recharge
            if (TransactionType.MOBILE_RECHARGE == selectedTransaction.getTxnType()) {
                intent = new Intent(activity, MobileRechargeActivity.class);
                // externalData is split on ':' as number then name. For example "017xx:Home" gives
                // mobile "017xx" and name "Home". With no colon, the whole string becomes the
                // number and the name stays null.
                String mobileNO = !Strings.isNullOrEmpty(selectedTransaction.getExternalData()) ? selectedTransaction.getExternalData().split(":")[0] : null;
                String name = null;
                if ((!Strings.isNullOrEmpty(selectedTransaction.getExternalData()))) {
                    String[] receipent = selectedTransaction.getExternalData().split(":");
                    if (receipent.length > 1) {
                        name = receipent[1];
                    }
                }
                String mobileOperator = RechargeOperator.of(selectedTransaction).name();
                EnumConstant.MobileType tariff = null;
                if ((!Strings.isNullOrEmpty(selectedTransaction.getExternalIdentifier()))) {
                    String[] externalIdentifier = selectedTransaction.getExternalIdentifier().split(":");
                    try {
                        // Only the text before the first ':' is used, and it must match a
                        // MobileType constant name exactly.
                        tariff = EnumConstant.MobileType.valueOf(externalIdentifier[0]);
                    } catch (Exception e) {
                        // an unknown tariff leaves the plan unset
                    }
                }
                String mobileTTtariff = tariff != null ? tariff.name() : null;
                intent.putExtra("mobile_no", mobileNO);
                intent.putExtra("contact_name", name);
                intent.putExtra("mobile_tarrif_plan", mobileTTtariff);
                intent.putExtra("mobile_operator", mobileOperator);

            } else if (TransactionType.SEND_MONEY.equals(selectedTransaction.getTxnType())) {//send money
                intent = new Intent(activity, SendMoneyActivity.class);
                intent.putExtra("mobile_no", selectedTransaction.getToWallet());
                intent.putExtra("userDisplayName", selectedTransaction.getToName());
            } else if (TransactionType.PAYMENT.equals(selectedTransaction.getTxnType())) {//payment
                intent = new Intent(activity, MerchantPaymentActivity.class);
                intent.putExtra("mobile_no", selectedTransaction.getToWallet());
            }
            // intent stays null for a repeatable debit whose type is none of recharge, send money
            // or payment, and that case falls back to the details screen.
            if (intent != null) {
                // abs() makes the prefilled amount non-negative even if the stored amount carries
                // a sign.
                intent.putExtra("amount", DateFormats.shortAmountFormat.format(selectedTransaction.getAmount().abs()));
                activity.startActivity(intent);
            } else {
                openTransactionDetails(activity, adapter, position);
            }
        } else {
            openTransactionDetails(activity, adapter, position);
        }
    }

    /**
     * Zero means not yet stamped. getLastUpdateMillis replaces it lazily with the current time on
     * first read.
     */
    public static long lastUpdateMillis;

    public static long getLastUpdateMillis() {
        if (lastUpdateMillis == 0) {
            updateLastUpdateMillis();
        }
        return lastUpdateMillis;
    }

    public static void updateLastUpdateMillis() {
        lastUpdateMillis = System.currentTimeMillis();
    }

    /**
     * A sum that wraps negative is clamped. For example, MAX_VALUE + 1 wraps to MIN_VALUE, which
     * is below 0, so MAX_VALUE is returned.
     */
    public static long addSaturated(long a, long b) {
        long u = a + b;
        return u < 0 ? Long.MAX_VALUE : u;
    }

    public static long multiplySaturated(long a, long b) {
        long u = a * b;
        // Overflow is checked only when either operand has a bit at position 31 or higher. Two
        // values below 2^31 have a product below 2^62, which fits. Dividing back then detects
        // wrap: 2^32 * 2^32 wraps to 0, and 0 / 2^32 is not 2^32, so MAX_VALUE is returned.
        if (((a | b) >>> 31) != 0) {
            if (u / a != b) {
                return Long.MAX_VALUE;
            }
        }
        return u;
    }

    /**
     * Adds n in a compare-and-set loop that retries when another thread changed the value in
     * between. It returns the value seen before the add. Long.MIN_VALUE and Long.MAX_VALUE are
     * left in place and returned unchanged.
     */
    public static long addSaturatedCapped(AtomicLong requested, long n) {
        for (;;) {
            long r = requested.get();
            if (r == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = addSaturated(r, n);
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }

    /**
     * Like addSaturatedCapped, but Long.MIN_VALUE is not held fixed. Only Long.MAX_VALUE is left
     * in place.
     */
    public static long addSaturatedRequest(AtomicLong requested, long n) {
        for (;;) {
            long r = requested.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = addSaturated(r, n);
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }

    public static long subtractProduced(AtomicLong requested, long n) {
        for (;;) {
            long r = requested.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            // If more is subtracted than is held, the error is reported and the counter is floored
            // at 0. For example, r = 5 and n = 7 gives -2, reports "More produced than requested:
            // -2", and stores 0. The new value is returned, not the old one.
            long u = r - n;
            if (u < 0) {
                RxErrorReporter.onError(new IllegalStateException(StringConcatUtil.concat("More produced than requested: ", u)));
                u = 0;
            }
            if (requested.compareAndSet(r, u)) {
                return u;
            }
        }
    }

    public static long subtractProducedCapped(AtomicLong requested, long n) {
        for (;;) {
            long r = requested.get();
            // Long.MIN_VALUE and Long.MAX_VALUE are treated as fixed markers and are returned
            // without being changed.
            if (r == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = r - n;
            if (u < 0) {
                RxErrorReporter.onError(new IllegalStateException(StringConcatUtil.concat("More produced than requested: ", u)));
                u = 0;
            }
            if (requested.compareAndSet(r, u)) {
                return u;
            }
        }

    }

    @Override
    public ConcurrentHashMap construct() {
        // Each call returns a new, empty map.
        return new ConcurrentHashMap();
    }
}
