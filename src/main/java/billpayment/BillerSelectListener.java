/*
 * Each biller tile gets its own listener that holds that tile's biller. A tap passes the biller to
 * the adapter's view.
 */
package billpayment;

import android.view.View;

import com.talbetro.valvovo.activities.utilityBillPayment.UtilityBillerAdapter;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerDetailsDto;

/**
 * Tap on a biller tile: reports that biller to the adapter's view.
 */
public final class BillerSelectListener implements View.OnClickListener {
    public final UtilityBillerAdapter adapter;
    public final BillerDetailsDto biller;

    public BillerSelectListener(UtilityBillerAdapter adapter, BillerDetailsDto biller) {
        this.adapter = adapter;
        this.biller = biller;
    }

    @Override
    public void onClick(View view) {
        // The adapter's view must be set before the first tap.
        adapter.view.onBillerSelected(biller);
    }
}
