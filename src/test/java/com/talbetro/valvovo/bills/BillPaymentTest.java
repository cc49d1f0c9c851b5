/*
 * Tests utility bill payment: the path from the drawer through the biller grid to the first
 * biller's form, then enquiry, PIN confirmation and payment, plus form checks and an unknown bill.
 * The form's inputs are reached through fieldViews by index: the account first, the bill month
 * second. Payment is checked by money moving, since the amount the customer lost must equal the
 * biller wallet's new balance.
 */
package com.talbetro.valvovo.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.material.navigation.NavigationView;
import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.activities.utilityBillPayment.BillerFormActivity;
import com.talbetro.valvovo.activities.utilityBillPayment.UtilityBillPaymentActivity;
import com.talbetro.valvovo.helper.view.PinEntryView;

import org.junit.Test;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;

import host.AppStart;

public class BillPaymentTest extends AppTest {
    /**
     * The first seven characters of the ISO date are the current year and month in yyyy-MM form.
     */
    private static final String MONTH = LocalDate.now().toString().substring(0, 7);

    /** Main screen -> drawer "utility payment" -> the first biller (DESCO) -> its form. */
    private BillerFormActivity openForm() throws Exception {
        Activity main = signIn();
        while (shadowOf(main).getNextStartedActivity() != null) ; // what the main screen itself opened
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.itemUtilityPayment, 0);
        UtilityBillPaymentActivity billers = (UtilityBillPaymentActivity) next(main);
        GridView grid = billers.findViewById(R.id.gridViewBiller);
        // Exactly three billers are expected. The first one's view is built through the adapter,
        // since the grid has not been laid out.
        waitFor("billers", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.cvUtilityBiller));
        return (BillerFormActivity) next(billers);
    }

    private static void fill(BillerFormActivity form, String account, String month) {
        form.fieldViews.get(0).inputLayout.getEditText().setText(account);
        form.fieldViews.get(1).inputLayout.getEditText().setText(month);
    }

    /** The bill month is picked from the biller's list of months (last month here), not typed. */
    @Test
    public void billIsEnquiredAndPaid() throws Exception {
        BillerFormActivity form = openForm();
        // The first biller's form has exactly two fields: the account and the bill month.
        assertEquals(2, form.fieldViews.size());
        form.fieldViews.get(0).inputLayout.getEditText().setText("12345678");
        AutoCompleteTextView month = (AutoCompleteTextView) form.fieldViews.get(1).inputLayout.getEditText();
        month.showDropDown();
        // performItemClick returns true only if an item was clicked. Item 1 must fill the field
        // with last month.
        assertTrue(ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1));
        String lastMonth = LocalDate.now().minusMonths(1).toString().substring(0, 7);
        assertEquals(lastMonth, month.getText().toString());
        click(form, R.id.btn_next);
        Activity verify = next(form);
        // The summary texts are joined with | so a failed check prints everything the screen
        // showed.
        String bill = String.join("|", AppStart.texts(verify.findViewById(R.id.item_container)));
        assertTrue(bill, bill.contains("12345678") && bill.contains(lastMonth));
        ((PinEntryView) verify.findViewById(R.id.pin_entry_view)).getEditText().setText(PIN);
        click(verify, R.id.btnPay);
        assertEquals(TransactionDetailsActivity.class, next(verify).getClass());
        // paid = 5000.00 minus the customer's balance after paying. The biller wallet must hold
        // exactly that, and it must be above zero.
        BigDecimal paid = new BigDecimal("5000.00").subtract(backend.balance(CUSTOMER));
        assertEquals(paid, backend.balance("01900000001"));
        assertTrue(paid.signum() > 0);
    }

    @Test
    public void formChecksAndUnknownBill() throws Exception {
        BillerFormActivity form = openForm();
        click(form, R.id.btn_next);
        // Pressing Next with both fields empty puts the same error on each field.
        assertEquals("Enter valid data", String.valueOf(form.fieldViews.get(0).inputLayout.getError()));
        assertEquals("Enter valid data", String.valueOf(form.fieldViews.get(1).inputLayout.getError()));
        fill(form, "12345", MONTH);
        click(form, R.id.btn_next);
        // The button is enabled again only once the enquiry has answered. The unknown account then
        // yields the e4001 toast.
        waitFor("the enquiry's answer", () -> form.nextButton.isEnabled());
        assertEquals(form.getString(R.string.e4001), ShadowToast.getTextOfLatestToast());
    }
}
