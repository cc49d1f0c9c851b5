/*
 * Click handler that reveals the balance only once. The first click animates the container with a
 * scale-and-fade transition, hides the balance placeholder and its icon, shows the balance text
 * and asks the presenter to load home data. It then schedules the fragment's onSleepApp on the
 * main thread five seconds later. Later clicks do nothing while the fragment's hasLoaded flag
 * stays true.
 */
package app.home.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talbetro.valvovo.activities.home.HomeContract;
import com.talbetro.valvovo.activities.home.HomeFragment;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.extra.Scale;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class HomeTransitionClickListener implements View.OnClickListener{
    public final HomeFragment fragment;
    public final ConstraintLayout container;

    public HomeTransitionClickListener(HomeFragment fragment,  ConstraintLayout container){
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        if (!fragment.hasLoaded)
        {
            // The flag is set before any other work, so extra taps that arrive while the reveal is
            // in progress fall through the check and do nothing.
            fragment.hasLoaded = true;
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.addTransition(new Scale(0.7f));
            transitionSet.addTransition(new Fade());
            transitionSet.setInterpolator(new FastOutSlowInInterpolator());
            // beginDelayedTransition has to run before the visibility changes, because the
            // transition records the current state first and then animates the changes that
            // follow.
            TransitionManager.beginDelayedTransition(container, transitionSet);

            fragment.balanceView.setVisibility(View.GONE);
            fragment.showBalanceIcon.setVisibility(View.GONE);
            fragment.balanceText.setVisibility(View.VISIBLE);
            HomeContract.Presenter presenter = (HomeContract.Presenter) fragment.presenter;
            presenter.loadHomeData();
            if (fragment.hasLoaded)
                new Handler(Looper.getMainLooper()).postDelayed(fragment::onSleepApp, 5000);
        }
    }
}
