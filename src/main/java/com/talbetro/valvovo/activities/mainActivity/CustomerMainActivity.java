/*
 * Main screen for a signed-in customer. It sets up the toolbar, navigation drawer and profile
 * header, and hosts a home fragment in a container that other screens are stacked on top of. Most
 * CustomerMainContract.View callbacks either start another activity or show a titled fragment
 * through showFragmentWithTitle. The activity also tracks the device location into
 * UserSession.location, asks for location and notification permissions, and runs ShakeService only
 * between onResume and onPause. Pending links and the IDTP status from the presenter are handled
 * on creation, and links again on each new intent.
 */
package com.talbetro.valvovo.activities.mainActivity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.internal.firebase_ml.j8_2;
import com.google.android.gms.internal.firebase_ml.LiveEventBus;
import com.google.android.gms.internal.measurement.k;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.common.base.Strings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.addMoney.AddMoneyActivity;
import com.talbetro.valvovo.activities.feescharge.FeesChargeActivity;
import com.talbetro.valvovo.activities.fingerprint.FingerprintProfileChangedActivity;
import com.talbetro.valvovo.activities.help.HelpFragment;
import com.talbetro.valvovo.activities.home.HomeFragment;
import com.talbetro.valvovo.activities.idtp.main.IDTPMainActivity;
import com.talbetro.valvovo.activities.idtp.registration.CreateIdtpAccountPrompt;
import com.talbetro.valvovo.activities.login.LoginActivity;
import com.talbetro.valvovo.activities.message.MessageFragment;
import com.talbetro.valvovo.activities.payment.MerchantPaymentActivity;
import com.talbetro.valvovo.activities.pendingAccounts.PendingAccountActivity;
import com.talbetro.valvovo.activities.profile.ProfileFragment;
import com.talbetro.valvovo.activities.promotion.PromotionsFragment;
import com.talbetro.valvovo.activities.qrScanner.QRScannerV2Activity;
import com.talbetro.valvovo.activities.recharge.MobileRechargeActivity;
import com.talbetro.valvovo.activities.sendmoney.SendMoneyActivity;
import com.talbetro.valvovo.activities.setting.SettingsActivity;
import com.talbetro.valvovo.activities.transaction.history.TransactionHistoryActivity;
import com.talbetro.valvovo.activities.transfermoney.TransferMoneyActivity;
import com.talbetro.valvovo.activities.tutorial.BlurFragmentTutorial;
import com.talbetro.valvovo.activities.utilityBillPayment.UtilityBillPaymentActivity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.appgatewayClient.service.AccountApiService;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.helper.DialogHelper;
import com.talbetro.valvovo.helper.DynamicLinkHandler;
import com.talbetro.valvovo.helper.LastKnownLocation;
import com.talbetro.valvovo.helper.PermissionUtils;
import com.talbetro.valvovo.helper.PicassoFactory;
import com.talbetro.valvovo.helper.ServiceUtils;
import com.talbetro.valvovo.helper.SessionManager;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.helper.view.NavigationHelper;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPStatusResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.logging.LocationDto;
import com.talbetro.valvovo.services.ShakeService;
import com.squareup.picasso.RequestCreator;

import app.mvp.BaseMvpActivity;
import app.prefs.AppInfo;
import app.prefs.AppSettings;
import app.prefs.UserSession;
import app.location.LocationService;
import app.ui.DrawerItemSelectedListener;
import app.ui.HomeLiveDataObserver;
import app.ui.ItemMessagesClickListener;
import app.ui.LogoutResponseHandler;
import app.ui.NavigationIconObserver;
import app.ui.ProfileButtonClickListener;
import app.ui.ProfileFabClickListener;
import app.ui.ProfileMenuClickListener;
import app.ui.WalletCheckClickListener;
import app.state.MessageViewModel;
import network.NetworkChecker;
import security.FingerprintKeyChecker;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Acts as the MVP view for CustomerMainPresenter, and as the error listener that MessageFragment
 * reports to.
 */
public class CustomerMainActivity extends BaseMvpActivity
        implements CustomerMainContract.View, MessageFragment.ErrorListener {

    /**
     * Zero, used in three places: as the container id for the tutorial fragment, as the start
     * index of the options-menu loop, and as the unread-count threshold for the badge.
     */
    public static final int NO_VALUE = 0;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public ImageView headerImageView;
    public TextView headerNameView;
    public TextView headerMobileView;
    public Toolbar toolbar;
    public ActionBarDrawerToggle drawerToggle;
    public Context appContext;
    public Activity activity;
    public TextView cartBadgeView;
    public MessageViewModel viewModel;
    /**
     * Set only by showNoticeBoard, which assigns the HomeFragment the first time.
     * showFragmentWithTitle hides it under each overlay screen.
     */
    public Fragment currentFragment;
    /**
     * Written by setRefreshEnabled and returned by hasPendingTransaction.
     */
    public boolean busy = false;
    public NavigationHelper navigator;
    public ViewGroup navHeaderView;
    public String errorMessage;
    /**
     * Request code for FeesChargeActivity, matched in onActivityResult.
     */
    public int feesRequestCode = 7390;
    public FusedLocationProviderClient locationClient;
    /**
     * One object reused by locationCallback for every fix. The same instance is stored in
     * UserSession.location, so later fixes update that session value in place.
     */
    public LocationDto currentLocation = new LocationDto();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks that a signed-in wallet reached the main screen; from now on the inactivity check
        // may log out (login clears the flag).
        AppInfo.instance.walletFlagSet = true;
        k.b(/* context */ this, getResources().getConfiguration());
        setContentView(R.layout.activity_customer_main);
        activity = this;
        navigator = new NavigationHelper(this);
        appContext = this;
        // Scoped to this activity. Its flag LiveData is observed below to drive the navigation
        // icon.
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation);
        // The header is inflated in code rather than declared in the layout, so its views must be
        // looked up from navHeaderView and not from the activity.
        navHeaderView = (ViewGroup) navigationView.inflateHeaderView(R.layout.nav_header_test_nav_drawer);

        ImageView logo = navigationView.findViewById(R.id.logo);
        j8_2.b(this, logo);

        headerNameView = navHeaderView.findViewById(R.id.navHeaderName);
        headerMobileView = navHeaderView.findViewById(R.id.navHeaderMobile);
        headerImageView = navHeaderView.findViewById(R.id.navHeaderImage);


        // Each of the three header views gets its own profile click listener.
        headerImageView.setOnClickListener(new ProfileButtonClickListener(this));
        headerNameView.setOnClickListener(new ProfileMenuClickListener(this));
        headerMobileView.setOnClickListener(new ProfileFabClickListener(this));

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);


        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer indicator is turned off and ic_menu is shown as the up icon instead, so the
        // toggle's own listener is what opens the drawer.
        drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.setHomeAsUpIndicator(R.drawable.ic_menu);
        drawerToggle.syncState();
        drawerToggle.setToolbarNavigationClickListener(v -> drawer.openDrawer(GravityCompat.START));

        // This call comes after the toggle's listener was set on the same toolbar navigation
        // button, so WalletCheckClickListener is the listener the button keeps.
        toolbar.setNavigationOnClickListener(new WalletCheckClickListener(this));
        navigationView.setNavigationItemSelectedListener(new DrawerItemSelectedListener(this));
        // The navigation icon follows viewModel.flag for as long as this activity is alive.
        viewModel.flag.observe(this, new NavigationIconObserver(this));
        applyLocale();
        // When fingerprint login is on but its key no longer validates, the fingerprint-changed
        // screen is pushed on top. An exception from either check leaves isEnabled false, so no
        // screen is shown.
        if (UserSession.getInstance(appContext).isLoggedIn()) {
            boolean isEnabled = false;
            try {
                isEnabled = AppSettings.getInstance(this).isFingerprintEnabled() && !FingerprintKeyChecker.isKeyValid(this);
            } catch (Exception ignored) {
            }
            if (isEnabled)
                startActivity(new Intent(this, FingerprintProfileChangedActivity.class));
        }

        // The dialog only warns the user; setup carries on without a network.
        if (!NetworkChecker.isNetworkAvailable(this))
            DialogHelper.showNoInternetDialog(this);
        // bundleObserver is a field initializer, so it is already set when onCreate runs.
        LiveEventBus.observe(this, bundleObserver, 1, 5);

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new androidx.camera.view.a_2(this));
        //for location
        locationClient = new FusedLocationProviderClient(this);
        // With permission granted, updates start at once and the user is sent to location settings
        // when both providers are off. Without it, the runtime request below is made instead.
        if (PermissionUtils.hasLocationPermissions(this)) {
            FusedLocationProviderClient fusedLocationClient;
            if (locationClient != null) {
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                // Intervals of zero ask for fixes as often as the provider can deliver them.
                locationRequest.setInterval(0);
                locationRequest.setFastestInterval(0);
                fusedLocationClient = this.locationClient;
                // The permission is checked again right before the request, since
                // requestLocationUpdates needs fine or coarse location. If neither is granted,
                // only a toast is shown.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Please provide location permission from settings.", Toast.LENGTH_LONG).show();
                } else {
                    // Looper.myLooper() here is the main looper, so locationCallback runs on the
                    // UI thread.
                    fusedLocationClient.requestLocationUpdates(locationRequest,
                            locationCallback, Looper.myLooper());
                }
            }
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Location counts as enabled when either GPS or the network provider is on. A null
            // LocationManager counts as disabled.
            boolean enabled = locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
            if (!enabled) {
                requestLocationSettings();
            }
        } else {
            // Runtime permission requests exist only from Android M onward; request code 123 is
            // used here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, 123);
                }
            }
        }
        // The refresh runs whichever branch was taken above, including when permission is missing.
        LocationService service = new LocationService(this);
        service.refreshLocation();
        //end for location

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The transaction-history tutorial flag is set in memory and also saved to default
            // shared preferences, so it outlives this process.
            boolean tutorialOn = extras.getBoolean("tutorial_on", false);
            if (tutorialOn) {
                AppSettings appSettings = AppSettings.getInstance(appContext);
                Context context = appContext;
                appSettings.tutorialInTxnHistory = true;
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putBoolean("tutorial_in_txn_history", true);
                editor.apply();
            }
        }

        // if intent has selected fragment extra we should show that fragment
        if (!handleSelectedFragmentIntent(getIntent())) {
            // Without a selected_fragment extra, the screen opens on home. If home is already
            // selected, the view's openWallet runs instead, which only closes the drawer.
            NavigationHelper helper = this.navigator;
            if (!helper.isHomeSelected()) {
                helper.navigate(R.id.itemHome);
            } else {
                helper.view.openWallet();
            }
        }
        updateProfileHeader();

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);

        // String.valueOf turns the numeric user id into the text FirebaseAnalytics expects.
        String uid = String.valueOf(UserSession.getInstance(appContext).userId);
        firebaseAnalytics.setUserId(uid);

        String wallet = UserSession.getInstance(appContext).userWallet;
        firebaseAnalytics.setUserProperty("wallet", wallet);

        // Consumes any link that arrived before this activity started; onNewIntent repeats this
        // for later intents.
        handlePendingLink();
        String[] permissions;
        // On Android 13 and later, with notifications not yet allowed, both arrays are joined into
        // one request. For example, two location entries and one notification entry give three
        // entries, with the notification entry at index 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(appContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

            // Combine location + notification permissions
            String[] locationPermissions = PermissionUtils.locationPermissions;

            String[] notificationPermissions = PermissionUtils.notificationPermissions;
            permissions = new String[locationPermissions.length + notificationPermissions.length];
            System.arraycopy(locationPermissions, 0, permissions, 0, locationPermissions.length);
            System.arraycopy(notificationPermissions, 0, permissions, locationPermissions.length, notificationPermissions.length);
        } else {
            // Below Android 13
            permissions = PermissionUtils.locationPermissions;
        }
        // Uses request code 670. onRequestPermissionsResult does not check the code, so this
        // result and the one for 123 are handled the same way.
        if (!PermissionUtils.hasPermissions(getApplicationContext(), permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 670);
        }

        ((CustomerMainContract.Presenter) presenter).loadIdtpStatus();

        // This extra is read only after the IDTP status has been requested from the presenter
        // above.
        boolean accountTutorialOn = false;
        if (extras != null && extras.containsKey("account_tutorial_on")) {
            accountTutorialOn = extras.getBoolean("account_tutorial_on");
        }
        // The account tutorial appears only when asked for and the session's bank account status
        // is known and is neither VERIFIED nor PENDING.
        if (accountTutorialOn && UserSession.instance != null && UserSession.instance.bankAccountStatus != null &&
                !(UserSession.instance.bankAccountStatus.equals(BackendEnum.BankAccountStatus.VERIFIED) || UserSession.instance.bankAccountStatus.equals(BackendEnum.BankAccountStatus.PENDING))) {

            BlurFragmentTutorial blurFragment = new BlurFragmentTutorial();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // A container id of NO_VALUE (0) adds the fragment without placing it in a view
            // container. commitAllowingStateLoss lets the commit go through even after state has
            // been saved.
            transaction.add(NO_VALUE, blurFragment, "tag");
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Checks that device settings meet a high-accuracy request. If they do not but can be fixed,
     * the system dialog is shown.
     */
    public final void requestLocationSettings() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        ArrayList<LocationRequest> list = new ArrayList<>();
        list.add(locationRequest);
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(list).build();

        new SettingsClient(this).checkLocationSettings(locationSettingsRequest)
                .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                    @Override
                    public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                        try {
                            LocationSettingsResponse response = task.getResult(ApiException.class);
                            // All location settings are satisfied. The client can initialize location

                        } catch (ApiException exception) {
                            // Only RESOLUTION_REQUIRED is handled. Any other status code, and any
                            // failure to start the dialog, ends silently.
                            switch (exception.getStatusCode()) {
                                case CommonStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                                        // The result arrives in onActivityResult with code 100,
                                        // which is handled only by the super call there.
                                        resolvable.startResolutionForResult(
                                                CustomerMainActivity.this,
                                                100);
                                    } catch (IntentSender.SendIntentException e) {
                                    } catch (ClassCastException e) {
                                    }
                                    break;
                            }
                        }
                    }
                });
    }

    //    for location
    public LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // A fix is used only when both the result and its last location are present.
            if (locationResult != null && locationResult.getLastLocation() != null) {
                Location lastLocation = locationResult.getLastLocation();
                if (lastLocation != null) {
                    // Overwrites the fields of the shared currentLocation rather than creating a
                    // new DTO. Each fix is tagged as a TRANSACTION event with this device's ids.
                    LocationDto locationDto = currentLocation;
                    locationDto.setLatitude(lastLocation.getLatitude());
                    locationDto.setLongitude(lastLocation.getLongitude());
                    locationDto.setAccuracy((double) lastLocation.getAccuracy());
                    locationDto.setDeviceId(AppInfo.getInstance(appContext).androidId);
                    locationDto.setUuid(AppInfo.getInstance(appContext).randomUuid);
                    currentLocation.setEventType(EnumConstant.EventType.TRANSACTION);
                    // Once assigned, the session points at currentLocation, so later fixes show up
                    // there in place until onResume replaces it with a different DTO.
                    UserSession.getInstance(appContext).location = currentLocation;
                }
            }
        }
    };

    /**
     * Counts the support fragment back stack. It is used by the back handling and by the pop
     * loops.
     */
    public int getBackStackCount() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    /**
     * Runs in onCreate and again in onResume. It first sets up the fingerprint key for the current
     * user id, then applies the saved language to the base context's resources.
     */
    public final void applyLocale() {
        UserSession userSession = UserSession.getInstance(CustomerMainActivity.this);
        AppSettings.getInstance(this).initFingerprintKey(userSession.userId);

        Resources res = getBaseContext().getResources();
        Configuration conf = res.getConfiguration();
        // The language preference string is passed straight to the Locale constructor.
        conf.locale = new Locale(AppSettings.getInstance(CustomerMainActivity.this).languagePreference);
        DisplayMetrics dm = res.getDisplayMetrics();
        res.updateConfiguration(conf, dm);
    }

    /**
     * Shows the session's name and wallet number in the drawer header. The photo is loaded only
     * when a URL is stored.
     */
    public void updateProfileHeader() {
        UserSession session = UserSession.getInstance(activity);
        headerNameView.setText(session.displayName);
        headerMobileView.setText(session.userWallet);
        String profileImageString = session.profileImageUrl;
        if (!Strings.isNullOrEmpty(profileImageString)) {
            String profileImageUrl = session.profileImageUrl;
            // Clears the current image before Picasso loads, so the placeholder shows while the
            // request is in flight.
            headerImageView.setImageURI(null);
            RequestCreator builder = PicassoFactory.createPicasso(headerImageView.getContext()).load(profileImageUrl);
            builder.placeholder(R.drawable.ic_profile_icon);
            builder.into(headerImageView, null);
        }
    }

    /**
     * Shows one overlay screen above home. Queued pops remove any earlier overlay, the current
     * fragment is hidden, and the new one is added as a single back-stack entry. For example,
     * opening Profile and then Help leaves a count of 1, because the Profile entry's pop runs
     * before the Help commit.
     */
    public final void showFragmentWithTitle(Fragment openScreen, String label) {
        for (int i = getBackStackCount(); i > 0; i--) {
            getSupportFragmentManager().popBackStack();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding instead of removing keeps HomeFragment alive. When the entry is popped, the hide
        // is reversed and home shows again.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.add(R.id.fragment, openScreen);
        // Having exactly one entry is what lets onBackPressed route back to showNoticeBoard.
        transaction.addToBackStack(null);
        transaction.commit();
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(label);
        toolbarTitle.setVisibility(View.VISIBLE);
        findViewById(R.id.toolbar_logo).setVisibility(View.GONE);
    }

    /**
     * Opens MobileRechargeActivity on top of this screen.
     */
    @Override
    public void showNoInternet() {
        startActivity(new Intent(activity, MobileRechargeActivity.class));
    }

    /**
     * Passed to LiveEventBus in onCreate, with this activity as the lifecycle owner.
     */
    public Observer<Bundle> bundleObserver = new HomeLiveDataObserver(this);

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // The presenter receives the same API caller the provider hands out for the application
        // context.
        return new CustomerMainPresenter(
                NoboPayApiCallerProvider.get(getApplicationContext()));
    }

    @Override
    public void setNotificationBadge(boolean enabled) {
        // The empty progress dialog goes to LogoutResponseHandler along with the logout call, so
        // the handler is what closes it when the call ends.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", "");
        NoboPayApiCaller apiCaller = NoboPayApiCallerProvider.get(getApplicationContext());

        apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).logout(), new LogoutResponseHandler(this, progressDialog));
    }

    @Override
    public void openWallet() {
        // Only closes the drawer if it is open. onResume and the back handling rely on this.
        if (isDrawerOpen()) {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Each press takes the first matching branch. Drawer open: close it. More than one back-stack
     * entry: pop one. One overlay entry on home: showNoticeBoard. Not on home: go to home. On home
     * with an empty stack: send the launcher home screen to the front without finishing.
     */
    @Override
    public void onBackPressed() {
        if (isDrawerOpen()) {
            openWallet();
        } else if (getBackStackCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else if ((getBackStackCount() > 0) && navigator.isHomeSelected()) {
            showNoticeBoard();
        } else if (!(navigator.isHomeSelected())) {
            NavigationHelper helper = this.navigator;
            if (!helper.isHomeSelected()) {
                helper.navigate(R.id.itemHome);
            } else {
                helper.view.openWallet();
            }
        } else {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_ACTIVITY_NEW_TASK is set on the launcher intent, and this activity is left
            // running behind it.
            startActivity(i);
        }
    }

    @Override
    public void openScanner() {
        // Starts SendMoneyActivity.
        startActivity(new Intent(activity, SendMoneyActivity.class));
    }

    @Override
    public void openProfile() {
        // Shows MessageFragment as a titled overlay above home.
        showFragmentWithTitle(new MessageFragment(), getResources().getString(R.string.message_label));
    }

    @Override
    public void showMenu() {
        startActivity(new Intent(this, TransactionHistoryActivity.class));
    }

    @Override
    public void showQrCode() {
        // Shows PromotionsFragment as a titled overlay above home.
        showFragmentWithTitle(new PromotionsFragment(), getResources().getString(R.string.promotions));
    }

    @Override
    public void showPromo() {
        // Shows ProfileFragment as a titled overlay above home.
        showFragmentWithTitle(new ProfileFragment(), getResources().getString(R.string.my_profile_label));
    }

    @Override
    public void showKycPrompt() {
        // Shows HelpFragment as a titled overlay above home.
        showFragmentWithTitle(new HelpFragment(), getResources().getString(R.string.help_label));
    }

    @Override
    public void showTransactionHistory() {
        startActivity(new Intent(this, PendingAccountActivity.class));
    }

    /**
     * Stops the service if it is running and clears the static shakeEnabled flag, so shake
     * handling is off even if the service lives on.
     */
    public final void stopShakeService() {
        if (ServiceUtils.isServiceRunning(activity, ShakeService.class)) {
            stopService(new Intent(this, ShakeService.class));
        }
        ShakeService.shakeEnabled = false;
    }

    @Override
    public void showAccountBlocked() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Shake handling stops when the screen leaves the foreground; onResume turns it back on.
        stopShakeService();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    @Override
    public boolean isGuestMode() {
        return false;
    }

    @Override
    public boolean hasPendingTransaction() {
        // Reports the busy flag written by setRefreshEnabled.
        return busy;
    }

    public boolean isOnHomeScreen() {
        return navigator.isHomeSelected();
    }

    @Override
    public void showDrawer() {
        // Starts TransferMoneyActivity.
        startActivity(new Intent(activity, TransferMoneyActivity.class));
    }

    @Override
    public void clearBalance() {
        // Starts AddMoneyActivity.
        startActivity(new Intent(activity, AddMoneyActivity.class));
    }

    @Override
    public void refreshBalance() {
        // Starts UtilityBillPaymentActivity.
        startActivity(new Intent(this, UtilityBillPaymentActivity.class));
    }

    @Override
    public void onStop() {
        // Removes the location updates started in onCreate. After this, UserSession.location is
        // refreshed only through onResume's last-known fix or a permission result.
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        super.onStop();
    }

    @Override
    public void navigateToLogin() {
        // Opens the IDTP account prompt in registration mode. An idtp_account extra is added only
        // when a stored status holds an IDTP user id.
        Intent intent = new Intent(activity, CreateIdtpAccountPrompt.class);
        if (SessionManager.getInstance().status != null &&
                SessionManager.getInstance().status.getIdtpUserID() != null) {
            intent.putExtra("idtp_account", SessionManager.getInstance().status.getIdtpUserID().replace(getResources().getString(R.string.vid_1), ""));
            intent.putExtra("idtp_account", SessionManager.getInstance().status.getIdtpUserID().replace(getResources().getString(R.string.vid_2), ""));
        }
        intent.putExtra("is_registration", true);
        startActivity(intent);
    }

    @Override
    public void showRechargeDialog() {
        startActivity(new Intent(activity, MerchantPaymentActivity.class));
    }

    @Override
    public void showIdtpStatus(IDTPStatusResponseDto dto) {
        // Stores the status for navigateToLogin and hideLoadingState to read later.
        SessionManager.getInstance().status = dto;
    }

    @Override
    public void hideLoadingState() {
        // Reads the status stored by showIdtpStatus. The boolean extra is true when that status
        // matches VERIFIED, ignoring case.
        Intent intent = new Intent(activity, IDTPMainActivity.class);
        intent.putExtra("idtp_account",
                SessionManager.getInstance().status.getIDTPStatus().equalsIgnoreCase(EnumConstant.IDTPStatus.VERIFIED.getIdtpStatus()));
        startActivity(intent);
    }

    @Override
    public void showUnreadCount(int count) {
        // Passes the count through as the item to select in the navigation helper.
        navigator.selectItem(count);
    }

    @Override
    public void hideRefreshIndicator() {
        // Finishes this activity after starting settings, so going back from settings does not
        // return here.
        startActivity(new Intent(this, SettingsActivity.class));
        finish();
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // Saves the flag that hasPendingTransaction reports.
        busy = enabled;
    }

    @Override
    public void showNoticeBoard() {
        // Returns to the home look: the logo replaces the title and every overlay entry is popped.
        findViewById(R.id.toolbar_title).setVisibility(View.GONE);
        findViewById(R.id.toolbar_logo).setVisibility(View.VISIBLE);
        j8_2.b(this, (ImageView) findViewById(R.id.toolbar_logo));

        for (int i = getBackStackCount(); i > 0; i--) {
            getSupportFragmentManager().popBackStack();
        }

        // HomeFragment is created and added only once. Later calls rely on the pops to make it
        // visible again.
        if (currentFragment == null) {
            currentFragment = new HomeFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment, currentFragment);
            transaction.commit();
        }
    }

    @Override
    public void openMessages() {
        Intent feesIntent = new Intent(this, FeesChargeActivity.class);
        // The result is checked in onActivityResult under feesRequestCode.
        startActivityForResult(feesIntent, feesRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Errors from the fees screen are shown as an alert. RESULT_OK with isError equal to 2
        // shows it; a missing isError defaults to 1 and shows nothing; any other result code, such
        // as a cancel, always shows it.
        if (requestCode == feesRequestCode) {
            if (resultCode == RESULT_OK) {
                //but if error occurs,
                if (data != null) {
                    int isError = data.getIntExtra("isError", 1);
                    if (isError == 2) {
                        errorMessage = getResources().getString(R.string.please_try_again_later);
                        DialogHelper.showSimpleAlertDialog(this, getResources().getString(R.string.nav_fees_n_charges_text), errorMessage);
                    }
                }
            } else {
                errorMessage = getResources().getString(R.string.please_try_again_later);
                DialogHelper.showSimpleAlertDialog(this, getResources().getString(R.string.nav_fees_n_charges_text), errorMessage);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removing updates here too covers a destroy that happens without a prior onStop.
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        stopShakeService();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent.getExtras() != null) {
            boolean isNotificationClicked =
                    intent.getExtras().getBoolean("flag", false);
        }
        // Intents delivered to the running instance get the same fragment-extra and pending-link
        // handling that onCreate gives the first intent.
        handleSelectedFragmentIntent(intent);
        handlePendingLink();
        Log.d("CustomerMainActivityTag", "On new Intent called");
    }

    /** A pending referral link is sent as this install's reference and cleared once saved; other links open their screen. */
    private void handlePendingLink() {
        DynamicLinkHandler links = DynamicLinkHandler.getInstance();
        if (links.parseLinkType() != DynamicLinkHandler.LinkType.REFERRAL) {
            links.handleDeepLink(appContext);
            return;
        }
        NoboPayApiCaller apiCaller = NoboPayApiCallerProvider.get(appContext);
        // The reference DTO is built from the stored link and sent to the account service.
        apiCaller.doApiCall(apiCaller.getApiClient(AccountApiService.class).saveReference(links.buildReferenceDto(appContext)),
                new ApiResponseHandler<Void>() {
                    @Override
                    public void onSuccess(Void responseDto) {
                        // Clearing the URI only on success means a failed save keeps the link
                        // pending.
                        links.pendingUri = null;
                    }

                    // Not saved: the link stays pending and is sent again the next time links are handled.
                    @Override
                    public void onError(ErrorModel errorModel) {
                    }
                });
    }

    public final boolean handleSelectedFragmentIntent(Intent intent) {
        // An absent key defaults to an empty string, so only an extra equal to "message" matches.
        if ((intent.getExtras() != null) &&
                ((intent.getExtras()).getString("selected_fragment", "").equals("message"))) {
            navigator.selectItem(R.id.itemMessages);
            // Returning true tells onCreate to skip its default navigation to home.
            intent.getExtras().remove("selected_fragment");
            return true;
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds an "id" of 100 to the saved state before the base class saves its own.
        outState.putInt("id", 100);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the request code or grant results, a granted fine-location permission triggers
        // the settings check and a location refresh. Coarse-only grants do nothing here.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLocationSettings();
            LocationService service = new LocationService(this);
            service.refreshLocation();
        }
    }

    @Override
    public void onSessionExpired() {
        // Starts LoginActivity without finishing this screen.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void showSuccess(SuccessModel model) {
    }

    @Override
    public void showError(ErrorModel error) {
        // Errors are shown as a snackbar anchored to the drawer layout.
        SnackbarHelper.showSnackBarError(drawerLayout, error.getMessage());
    }

    @Override
    public void showOfflineMode() {
        // Starts QRScannerV2Activity.
        startActivity(new Intent(activity, QRScannerV2Activity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A last-known fix replaces the session location only when both latitude and longitude are
        // nonzero. A fix with either value at exactly 0 is dropped.
        LocationDto gpsLocation = LastKnownLocation.getLastKnownLocationDto(this);
        if (gpsLocation != null && gpsLocation.getLongitude() != 0 && gpsLocation.getLatitude() != 0) {
            UserSession.getInstance(this).location = gpsLocation;
        }

        // The service is started only if it is not already running, so repeated resumes do not
        // start it again.
        if (!(ServiceUtils.isServiceRunning(activity, ShakeService.class))) {
            Log.d("SHAKE_SERVICE", "INSIDE startShakeService");
            startService(new Intent(this, ShakeService.class));
        }
        if (!ShakeService.serviceRunning) {
            if (!(ServiceUtils.isServiceRunning(activity, ShakeService.class))) {
                startService(new Intent(this, ShakeService.class));
            }
        }
        // Turns shake handling back on, reversing stopShakeService from onPause.
        ShakeService.shakeEnabled = true;
        // Reapplies the language each time the screen returns, in case the preference changed
        // while it was away.
        applyLocale();
        openWallet();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar help action selects the drawer's help item, just as picking it in the drawer
        // would.
        if (id == R.id.action_help) {
            navigator.selectItem(R.id.itemHelpNSupport);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Looks for the message action among the inflated items and gives its custom action view a
        // click listener and an unread badge.
        for (int count = NO_VALUE; count < menu.size(); count++) {
            MenuItem menuItem = menu.getItem(count);
            if (menuItem.getItemId() == R.id.action_message && menuItem.getActionView() != null) {
                menuItem.getActionView().setOnClickListener(new ItemMessagesClickListener(this));
                ConstraintLayout menuItemView = (ConstraintLayout) menuItem.getActionView();
                cartBadgeView = menuItemView.findViewById(R.id.cart_badge);
                int unReadMsgCount = UserSession.getInstance(getApplicationContext()).unreadCount;
                // The badge shows only when the session's unread count is above zero. It is set
                // once here, when the menu is built.
                if (cartBadgeView != null)
                    cartBadgeView.setVisibility(unReadMsgCount > NO_VALUE ? View.VISIBLE : View.GONE);
            }
        }
        return true;
    }
}
