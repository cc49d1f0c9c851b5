package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.talbetro.valvovo.activities.idtp.requestRtp.RequestRtpActivity;

/**
 * VID suffix spinner of the request-to-pay screen (the send-money screen has
 * clicklisteners.VidSpinnerListener): stores the chosen suffix, which the submit appends to the
 * user ID.
 */
public class VidSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final RequestRtpActivity activity;

    public VidSpinnerListener(RequestRtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Stores the item's text. A later submit appends whatever was chosen last.
        activity.selectedVid = activity.vidSpinner.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
