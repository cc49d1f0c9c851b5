/*
 * Turns a click into one navigation step chosen by the type code. 0 runs back on an
 * AddMoneyActivity, 1 opens the navigation drawer, 2 asks an address upload fragment's listener
 * for the previous step, and any other code runs back on a PinSetUpActivity.
 */
package com.talbetro.valvovo.activities.addMoney;

import android.view.Gravity;
import android.view.View;

import com.talbetro.valvovo.activities.profile.address.AddressUploadFragment;
import com.talbetro.valvovo.activities.registration.pinSetup.PinSetUpActivity;

import app.ui.NavigationIconObserver;

// One click listener shared by several screens; the type selects the target.
public final class NavigationClickListener implements View.OnClickListener {
    public final int $type;
    public final Object $target;

    void onClick(AddMoneyActivity activity) {
        int noResult = AddMoneyActivity.NO_RESULT;
        activity.onBackPressed();
    }

    void onClick(PinSetUpActivity activity) {
        int defaultValue = PinSetUpActivity.defaultValue;
        activity.onBackPressed();
    }

    void onClick(NavigationIconObserver observer) {
        // Gravity.START opens the drawer from the left in left-to-right layouts and from the right
        // in right-to-left ones.
        observer.activity.drawerLayout.openDrawer(Gravity.START);
    }

    void onClick(AddressUploadFragment fragment) {
        fragment.uploadListener.onPrevious();
    }

    @Override
    public void onClick(View v) {
        // The target must be of the class its code expects; otherwise the cast throws
        // ClassCastException at click time, not at construction.
        switch ($type) {
            case 0:
                onClick((AddMoneyActivity) $target);
                break;
            case 1:
                onClick((NavigationIconObserver) $target);
                break;
            case 2:
                onClick((AddressUploadFragment) $target);
                break;
            default:
                onClick((PinSetUpActivity) $target);
        }
    }

    public NavigationClickListener(Object target, int type) {
        $type = type;
        $target = target;
    }
}
