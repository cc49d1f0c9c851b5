/*
 * Keeps the send-money screen's selectedVid in step with the VID spinner by storing the text of
 * the chosen item. ConfirmClickListener appends that text to the recipient address.
 */
package clicklisteners;

import android.view.View;
import android.widget.AdapterView;

import com.talbetro.valvovo.activities.idtp.sendMoney.IDTPSendMoneyActivity;

public class VidSpinnerListener implements AdapterView.OnItemSelectedListener{
    public final IDTPSendMoneyActivity activity;

    public VidSpinnerListener(IDTPSendMoneyActivity activity){
        this.activity = activity;
    }



    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.selectedVid = activity.vidSpinner.getItemAtPosition(i).toString();
    }

    /**
     * When the selection is cleared, the last selectedVid stays in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
