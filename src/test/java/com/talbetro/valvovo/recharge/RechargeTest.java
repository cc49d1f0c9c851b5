package com.talbetro.valvovo.recharge;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.recharge.MobileRechargeActivity;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.helper.view.PinEntryView;
import com.talbetro.valvovo.history.HistoryTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

public class RechargeTest extends AppTest {

    private MobileRechargeActivity open() throws Exception {
        Activity main = signIn();
        click(main, R.id.cl_mobile_recharge);
        return (MobileRechargeActivity) next(main);
    }

    /** Fills the form (operator: its row in the operator dialog, -1 for none) and taps recharge. */
    private static void submit(MobileRechargeActivity recharge, String number, int operator, String amount) {
        recharge.mobileInput.setText(number);
        if (operator >= 0) {
            click(recharge, R.id.cl_operator);
            RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_operator);
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1800);
            click(rows.findViewHolderForAdapterPosition(operator).itemView);
        }
        recharge.amountInput.setText(amount);
        click(recharge, R.id.buttonRechargeMoney);
    }

    private static Activity confirm(Activity verify) {
        ((PinEntryView) verify.findViewById(R.id.pin_entry_view)).getEditText().setText(PIN);
        click(verify, R.id.btnPay);
        return verify;
    }

    @Test
    public void rechargeDebitsWallet() throws Exception {
        MobileRechargeActivity recharge = open();
        submit(recharge, "01899999999", 3, "100");
        Activity verify = confirm(next(recharge));
        assertEquals("Robi", text(verify, R.id.tv_operator_name));
        assertEquals(TransactionDetailsActivity.class, next(verify).getClass());
        assertEquals(new BigDecimal("4900.00"), backend.balance(CUSTOMER));
    }

    @Test
    public void recentRechargeIsRepeated() throws Exception {
        backend.pay(CUSTOMER, "01811111111", new BigDecimal("50"));
        MobileRechargeActivity recharge = open();
        waitFor("recent recharges", () -> recharge.historyAdapter != null && recharge.historyAdapter.getItemCount() == 1);
        HistoryTest.swipe(recharge.rechargeHistoryList, 0);
        MobileRechargeActivity again = (MobileRechargeActivity) next(recharge);
        assertEquals("01811111111", again.mobileInput.getText().toString());
        assertEquals("Grameenphone", again.operatorView.getText().toString());
        assertEquals("50", again.amountInput.getText().toString());
        confirm(next(submitAgain(again)));
        waitFor("the second recharge", () -> new BigDecimal("4900.00").equals(backend.balance(CUSTOMER)));
    }

    private static MobileRechargeActivity submitAgain(MobileRechargeActivity recharge) {
        click(recharge, R.id.buttonRechargeMoney);
        return recharge;
    }

    @Test
    public void rechargeChecks() throws Exception {
        MobileRechargeActivity recharge = open();
        submit(recharge, "0171234", 0, "100");
        assertEquals(recharge.getString(R.string.invalid_mobile_no), snackbar(recharge));
        submit(recharge, "01899999999", -1, "100");
        assertEquals(recharge.getString(R.string.please_select_operator), snackbar(recharge));
        submit(recharge, "01899999999", 0, "5");
        Activity verify = confirm(next(recharge));
        waitFor("the amount check", () -> "The minimum amount is Tk 10".equals(snackbar(verify)));
        backend.pay(CUSTOMER, "01722222222", new BigDecimal("4950"));
        submit(recharge, "01899999999", 0, "100");
        Activity verify2 = confirm(next(recharge));
        waitFor("the balance check", () -> String.valueOf(snackbar(verify2)).startsWith("Insufficient balance"));
    }
}
