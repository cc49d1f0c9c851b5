/*
 * When run, makes the fragment's next button visible and changes its label to the save string from
 * resources.
 */
package app.ui.events;

import android.view.View;
import android.widget.Button;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.profile.nominee.NomineeInfoUploadFragment;

public class HelpRunnable implements Runnable {
    public final NomineeInfoUploadFragment fragment;

    public HelpRunnable(NomineeInfoUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // rootView must already hold the inflated layout containing btnNext; otherwise this lookup
        // fails before the button is shown.
        Button viewById = (Button) this.fragment.rootView.findViewById(R.id.btnNext);
        viewById.setVisibility(View.VISIBLE);
        viewById.setText(this.fragment.getString(R.string.save));
    }
}
