package profileaddress;

import android.view.View;
import android.widget.Button;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.profile.address.AddressUploadFragment;

/**
 * After help was shown, brings the save button of the address form back into view.
 */
public class ShowHelpRunnable implements Runnable {
    public final AddressUploadFragment fragment;

    public ShowHelpRunnable(AddressUploadFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Run it on the main thread, because it changes views.
     */
    @Override
    public void run() {
        // Needs the fragment's rootView to exist and to hold a Button with id btnNext.
        Button next = (Button) fragment.rootView.findViewById(R.id.btnNext);
        // Shown again and given the save label, replacing whatever text the button had.
        next.setVisibility(View.VISIBLE);
        next.setText(fragment.getString(R.string.save));
    }
}
