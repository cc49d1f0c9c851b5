package com.talbetro.valvovo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.talbetro.valvovo.activities.home.HomeFragment;
import com.talbetro.valvovo.activities.login.LoginActivity;
import com.talbetro.valvovo.activities.splashscreen.SplashScreenActivity;
import com.talbetro.valvovo.helper.AppSignatureHelper;
import com.talbetro.valvovo.helper.ServiceUtils;
import com.talbetro.valvovo.services.ShakeService;
import com.talbetro.valvovo.workers.TokenRefreshWorker;

import java.util.concurrent.TimeUnit;

import app.prefs.AppInfo;
import app.prefs.UserSession;

/**
 * Tracks activity counts and the last usage time for the whole process, which drive the five
 * minute inactivity logout and the token refresh schedule.
 */
public class NoboPayApplication extends MultiDexApplication
         implements Application.ActivityLifecycleCallbacks,
         LifecycleObserver {

    /**
     * Tag for worker
     */
    public static String workerTag = "TOKEN_REFRESH_WORKER";

    /**
     * Tag for log
     */
    public static String logTag = "NOBOPAY_APPLICATION";

    /**
     * Keeps track of the time when any activity was last in focus
     */
    public static long lastUsageTime = -1;

    /**
     * Keeps track of the context of the app
     */
    public Context appContext;
    /**
     * Keeps track of the number of total created activities in the app
     */
    public int createdActivities = 0;

    /**
     * Keeps track of the started activity count
     */
    public static int startedActivities = 0;

    /**
     * For logging out
     */
    public CountDownTimer logoutTimer;
    /**
     * Instance to hold application itself
     */
    public static NoboPayApplication instance;


    static {
        /*
        Enable compat vector drawables from resources
         */
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * With KYC done and more than 300000 ms (five minutes) since last use, all token refresh work
     * is cancelled rather than rescheduled.
     */
    public static void scheduleTokenRefresh (Context context) {
        long currentTime = System.currentTimeMillis();
        /*
        If the user has done kyc, then we check last usage time
         */
        if (UserSession.instance.kycVerified
                && lastUsageTime > 0
                && (currentTime - lastUsageTime) > 5 * 60 * 1000) {

            Log.d(workerTag, "Stopping Worker");
            WorkManager.getInstance(context).cancelAllWorkByTag(workerTag);
            return;
        }

        Log.d(workerTag, "Starting Worker");

        // Earlier work under the same tag is cancelled first, so only one pending refresh exists
        // at a time.
        WorkManager.getInstance(context).cancelAllWorkByTag(workerTag);

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        // The delay is lastSyncTime in seconds minus 30; for example, 600000 gives 570 s. A value
        // under 30000 makes the delay negative.
        OneTimeWorkRequest refreshRequest = new OneTimeWorkRequest.Builder(TokenRefreshWorker.class)
                .setInitialDelay(UserSession.instance.lastSyncTime/1000 - 30, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .addTag(workerTag)
                .build();

        // Enqueue the WorkRequest
        WorkManager.getInstance(context).enqueue(refreshRequest);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        this.appContext = getApplicationContext();

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        registerActivityLifecycleCallbacks(this);
        Log.i(logTag,"AppSignature HashCode " + new AppSignatureHelper(getApplicationContext()).getAppSignatures());

        // Reset started activity count
        startedActivities = 0;
        // The static value survives only while the process lives; on a fresh process it is
        // restored from the release preferences file.
        if (lastUsageTime == -1) {
            AppInfo.getInstance(appContext);
            lastUsageTime = getSharedPreferences("valvovo_app_info_prod_release", MODE_PRIVATE)
                    .getLong(getString(R.string.pref_last_usage_time), -1);
        }
    }

    /**
     * called when any activity is created
     * @param activity current activity
     * @param savedInstanceState state
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // First activity of the app: load the app info
        if (this.createdActivities == 0) {
            AppInfo appInfo = AppInfo.getInstance(appContext);
        }
        // This counter is per instance and is not reset in onCreate, unlike startedActivities.
        this.createdActivities++;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // If all activities are destroyed, the app has been closed
        this.createdActivities--;
        if (this.createdActivities == 0) {
            Log.d(logTag, "onActivityDestroyed: App closed from application");
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // The timestamp is updated before the check, so the time spent on this screen does not
        // count as idle.
        lastUsageTime = System.currentTimeMillis();
        checkForInactivityLogout(activity);
    }
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        checkForInactivityLogout(activity);
    }

    /**
     * Saves the last usage time when an activity's state is saved.
     */
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    // Saving app state
        AppInfo.getInstance(appContext);
        // Saves the time so it outlives process death; otherwise a killed app would restart with
        // -1 and skip the inactivity check.
        AppInfo.saveLastUsageTime(this, lastUsageTime);
    }

    /**
     * When the first activity is started, makes sure the app info is loaded
     * @param activity which started
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (startedActivities == 0) {
            //check for host activity and be sure it is started for first time
            if (activity instanceof FragmentActivity) {
                // Any exception from loading app info is swallowed, so the start count still goes
                // up.
                try {
                    AppInfo.getInstance(appContext);
                }
                catch (Exception e) {}
            }
        }
        startedActivities++;
    }

    /**
     * If all activities are stopped, then save the last usage time
     * @param activity which is going to stop
     */
    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivities--;

        // Set on every stop, so the next resume measures idle time from the moment the activity
        // left the screen.
        lastUsageTime = System.currentTimeMillis();

        // All activities stopped, app going to background or closing
        if (startedActivities == 0
                && activity instanceof  FragmentActivity) {
            Log.d(logTag, "onActivityStopped: App is in background");
            // Saving app state
            AppInfo.getInstance(appContext);
            AppInfo.saveLastUsageTime(this, lastUsageTime);
        }
    }

    /**
     * Logs the user out after more than five minutes of inactivity and, unless the activity is the splash screen, redirects to login
     * @param activity current activity
     */
    public final void checkForInactivityLogout(@NonNull Activity activity) {
        long currentTime = System.currentTimeMillis();
        // Over 300000 ms (five minutes) idle ends the session, but only once a wallet is set and a
        // user is logged in.
        if (lastUsageTime > 0 && (currentTime - lastUsageTime) > 5 * 60 * 1000) {
            AppInfo appInfo = AppInfo.instance;
            if (appInfo != null && appInfo.walletFlagSet) {
                // Only log out if a user is logged in
                UserSession session = UserSession.instance;
                if (session != null
                        && session.isLoggedIn()) {
                    // The token and wallet are cleared in memory even on the splash screen; only
                    // the redirect is skipped there.
                    session.jwtToken = null;
                    session.userWallet = null;
                    if (!(activity instanceof SplashScreenActivity)) {
                        Log.d(logTag, "checkForInactivityLogout: User will be redirecting to login screen, current activity name ");
                        Intent intent = new Intent(appContext, LoginActivity.class);
                        //Pass the current activity's extras on to the login screen
                        Intent prevIntent = activity.getIntent();
                        if (prevIntent.getExtras() != null) {
                            Bundle prevBundle = prevIntent.getExtras();
                            Log.d(logTag, "checkForInactivityLogout: In application class (will redirect to login) ");
                            intent.putExtras(prevBundle);
                            // The loop logs a fixed message once per key and never logs the key
                            // itself.
                            for (String key : prevBundle.keySet()) {
                                Log.d(logTag, "checkForInactivityLogout: In application class (will redirect to login screen) : is a key in the bundle");
                            }
                        }
                        // The login screen gets the class name of the interrupted activity and an
                        // inactivity flag.
                        intent.putExtra("nextActivity", activity.getLocalClassName());
                        intent.putExtra("isInactive", true);
                        // CLEAR_TASK together with NEW_TASK empties the back stack, so the user
                        // cannot go back to the session that timed out.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.finish();
                        startActivity(intent);
                    }

                }
            }
        }
    }


    public void logoutAndRedirect(boolean sessionTimedOut, String mobileNo, boolean backgroundLogout) {
        if(instance!= null){
            Intent intent = new Intent(instance, LoginActivity.class);
            //if user logged-out due to session timeout, we redirect to the login screen with the message
            // Otherwise the given text is passed to the login screen
            if(sessionTimedOut){
                intent.putExtra("login_redirect_msg", getString(R.string.session_time_out));
            }else{
                intent.putExtra("login_redirect_msg", mobileNo);
            }
            ShakeService.shakeEnabled = false;
            if(ServiceUtils.isServiceRunning(instance, ShakeService.class)){
                stopService(
                        new Intent(instance, ShakeService.class));
            }
            AppInfo appInfo = AppInfo.getInstance(instance);
            // The wallet is copied into app info before the session is removed, so the login
            // screen can still show it.
            appInfo.mobileNo = UserSession.getInstance(instance).userWallet;
            appInfo.save(instance);

            UserSession.instance.jwtToken = null;
            // Clear the stored session but keep the wallet and FCM token state
            UserSession session = UserSession.getInstance(this);
            SharedPreferences.Editor editor = getSharedPreferences("valvovo_prod_release", MODE_PRIVATE).edit();
            String wallet = session.userWallet;
            boolean fcmTokenSent = session.fcmTokenSent;
            // Clearing the session preferences removes everything except the wallet and the FCM
            // token sent flag, which are written back before apply.
            editor.clear();
            editor.putString("userWallet", wallet);
            editor.putBoolean("isFcmTokenSent", fcmTokenSent);
            editor.apply();
            // The next UserSession.getInstance call rebuilds the session from the preferences that
            // were just trimmed.
            UserSession.instance = null;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if(backgroundLogout){
                // Any earlier pending timer is cancelled, so two quick logouts start the login
                // screen only once.
                if (this.logoutTimer != null) {
                    this.logoutTimer.cancel();
                    this.logoutTimer = null;
                }

                // A background logout waits one second before starting login, with a single tick.
                this.logoutTimer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onFinish() {
                        // When timer is finished
                        NoboPayApplication.this.startActivity(intent);
                        int homeFragmentState = HomeFragment.INITIAL_STATE;
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // millisUntilFinished    The amount of time until finished.
                    }
                }.start();
            }
            else {
                this.startActivity(intent);
                int homeFragmentState = HomeFragment.INITIAL_STATE;
            }
        }
    }


    /**
     * Called when the app moves to the background
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStopListener() {
    }

    /**
     * Called when the app moves to the foreground
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {

    }

}
