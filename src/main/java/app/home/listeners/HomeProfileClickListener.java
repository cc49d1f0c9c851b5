/*
 * Click listener that switches the host activity's navigator to the profile item; the fragment's
 * activity field must hold a CustomerMainActivity, or the cast throws on click.
 */
package app.home.listeners;

import android.view.View;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.home.HomeFragment;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;

public final class HomeProfileClickListener implements View.OnClickListener{
    public final HomeFragment fragment;

    public HomeProfileClickListener(HomeFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        CustomerMainActivity cma = (CustomerMainActivity) fragment.activity;
        cma.navigator.selectItem(R.id.itemProfile);
    }
}
