package com.talbetro.valvovo.payments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.sendmoney.SendMoneyActivity;
import com.talbetro.valvovo.activities.sendmoney.SendMoneyVerificationActivity;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.helper.view.PinEntryView;

import org.junit.Test;

import java.math.BigDecimal;

public class SendMoneyTest extends AppTest {

    @Test
    public void sendMoneyMovesBalances() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity main = signIn();
        click(main.findViewById(R.id.cl_send_money));
        SendMoneyActivity send = (SendMoneyActivity) next(main);
        send.mobileInput.setText("01722222222");
        send.amountInput.setText("100");
        click(send, R.id.btnNext);
        SendMoneyVerificationActivity verify = (SendMoneyVerificationActivity) next(send);
        ((PinEntryView) verify.findViewById(R.id.pin_entry_view)).getEditText().setText(PIN);
        click(verify, R.id.btnPay);
        Activity details = next(verify);
        assertEquals(TransactionDetailsActivity.class, details.getClass());
        assertEquals(new BigDecimal("1100.00"), backend.balance("01722222222"));
    }
}
