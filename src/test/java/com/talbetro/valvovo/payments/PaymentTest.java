package com.talbetro.valvovo.payments;

import android.app.Activity;

import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.helper.view.PinEntryView;

/** Steps shared by the payment tests. */
abstract class PaymentTest extends AppTest {
    /**
     * RECEIVER is a customer wallet and MERCHANT a merchant wallet; the tests rely on each being
     * refused where the other kind is required.
     */
    static final String RECEIVER = "01722222222", MERCHANT = "01733333333";

    /** Taps a tile of the home screen and returns the screen it opens. */
    static Activity tile(Activity main, int id) throws Exception {
        click(main.findViewById(id));
        return next(main);
    }

    /** Types the PIN into the screen's AuthFragment and confirms. */
    static void confirmPin(Activity screen, String pin) {
        ((PinEntryView) screen.findViewById(R.id.pin_entry_view)).getEditText().setText(pin);
        // Every verification screen confirms through btnPay.
        click(screen, R.id.btnPay);
    }

    static void waitForSnackbar(Activity a, String text) {
        // Waits until the snackbar shows exactly this text.
        waitFor("snackbar " + text, () -> text.equals(snackbar(a)));
    }
}
