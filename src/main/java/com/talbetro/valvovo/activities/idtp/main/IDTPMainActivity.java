/*
 * Hosts the IDTP home screen with a bottom navigation bar and keeps a current device location in
 * UserSession while the screen is in the foreground. onResume asks for location permission or,
 * when it is held, checks the location settings and starts high-accuracy fused updates whose
 * callback writes a LocationDto into the session; onStop and onDestroy remove those updates. The
 * permission answer arrives in onRequestPermissionsResult and the settings-dialog answer in
 * onActivityResult with request code 100, and either refusal closes the screen. The home fragment
 * is loaded on first creation with the idtp_account flag from the launching intent.
 */
package com.talbetro.valvovo.activities.idtp.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.idtp.main.fragment.home.IDTPHomeFragment;
import com.talbetro.valvovo.activities.idtp.rtpList.RtpListActivity;
import com.talbetro.valvovo.activities.idtp.transactionHistory.IdtpTransactionHistoryActivity;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.LastKnownLocation;
import com.talbetro.valvovo.helper.PermissionUtils;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.EventType;
import com.talbetro.valvovo.nobopayDataModel.dto.logging.LocationDto;

import app.mvp.BaseMvpActivity;
import app.location.LocationService;
import app.prefs.AppInfo;
import app.prefs.UserSession;
import app.idtp.ui2.IdtpBackButtonListener;
import app.click.DebouncedClickListener;

public class IDTPMainActivity extends BaseMvpActivity
        implements IDTPMainContract.View,View.OnClickListener {
    public static final int defaultValue = 0;
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * One instance is reused for every location fix and assigned to the session as the same
     * object, so each update overwrites the values the session already holds.
     */
    public LocationDto locationDto = new LocationDto();
    /**
     * Set to this activity in onCreate and read by the location callback for its AppInfo and
     * UserSession lookups.
     */
    public Context context;

    public LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // A result can arrive without a fix; such results are dropped so the session keeps its
            // previous location.
            if (locationResult == null || locationResult.getLastLocation() == null)
                return;
            Location location = locationResult.getLastLocation();

            if (location != null) {
                // set the location into locationDto object
                locationDto.setLatitude(location.getLatitude());
                locationDto.setLongitude(location.getLongitude());
                locationDto.setAccuracy((double) location.getAccuracy());
                // Device id, uuid and event type TRANSACTION are filled in on every fix along with
                // the coordinates and accuracy.
                locationDto.setDeviceId(AppInfo.getInstance(context).androidId);
                locationDto.setUuid(AppInfo.getInstance(context).randomUuid);
                locationDto.setEventType(EventType.TRANSACTION);

                // store the location into the session
                UserSession.getInstance(context).location = locationDto;
            }
        }
    };

    /**
     * Maps the selected item to the fragment to show: toidtpRequests gives a new IDTPHomeFragment
     * and every other id leaves it null; the result is passed to loadFragment in either case and
     * the selection is always accepted.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {

                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    Fragment fragment = null;
                    switch (item.getItemId()) {
                        case R.id.toIdtpHome:
                            fragment = null;
                            break;

                        case R.id.toidtpRequests:
                            fragment = new IDTPHomeFragment();
                            break;
                    }
                    loadFragment(fragment);
                    return true;
                }
            };


    public Toolbar toolbar;
    /**
     * The presenter only holds the api caller; this screen makes no presenter calls.
     */
    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new IDTPMainPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_idtp_main);
        context = this;
        final BottomNavigationView navigation = findViewById(R.id.bottom_navigation);

        navigation.setOnNavigationItemSelectedListener(navigationListener);

        // Click listeners are set directly on the item views: home does nothing, while requests
        // and history each open their own activity.
        navigation.findViewById(R.id.toIdtpHome).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
            }
        });

        navigation.findViewById(R.id.toidtpRequests).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                Intent intent = new Intent(getApplicationContext(), RtpListActivity.class);
                startActivity(intent);
            }
        });

        navigation.findViewById(R.id.toIdtpHistory).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                Intent intent = new Intent(getApplicationContext(), IdtpTransactionHistoryActivity.class);
                startActivity(intent);
            }
        });



        toolbar = findViewById(R.id.toolbarWhite);
        TextView textView = findViewById(R.id.tvToolbar);
        textView.setText(R.string.binimoy_services);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new IdtpBackButtonListener(this));

        Intent intent = getIntent();
        Bundle b = intent.getExtras();

        // The launching intent must carry extras; a missing idtp_account key reads as false.
        boolean idtpAccount = b.getBoolean("idtp_account");
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, which is kept rather than replaced.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("idtp_account", idtpAccount);
            Fragment homeFragment  = new IDTPHomeFragment();
            homeFragment.setArguments(bundle);
            loadFragment(homeFragment);
        }


        // for moving to request notification immediately on notification click
        findViewById(R.id.toidtpRequests).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                Intent intent = new Intent(getApplicationContext(), RtpListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Decided by the fine or coarse location grant, whatever request code or results arrived.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // With permission now held, settings are checked, fused updates are started if
            // onResume already created the client, and LocationService is asked for a one-off
            // refresh.
            checkLocationSettings();
            if (fusedLocationClient != null) {
                requestLocationUpdates(fusedLocationClient);
            }
            new LocationService(this).refreshLocation();
        } else {
            boolean permissionDenied;
            // A false shouldShowRequestPermissionRationale after a refusal is taken to mean the
            // user chose not to be asked again, so the settings message is shown; below API 23
            // that case is always assumed, otherwise the plain permission message is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissionDenied = !shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_FINE_LOCATION);
            } else {
                permissionDenied = true;
            }
            if (permissionDenied) {
                Toast.makeText(this, getResources().getString(R.string.err_loc_permission_from_settings), Toast.LENGTH_LONG).show();
            }
            if (!permissionDenied) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.err_loc_permission), Toast.LENGTH_LONG).show();
            }
            // The screen closes whenever neither fine nor coarse location is granted.
            finish();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // A new client is created on every resume; onStop has already removed updates from the
        // previous one.
        fusedLocationClient = new FusedLocationProviderClient(this);
        if (PermissionUtils.hasLocationPermissions(this)) {

            //check if GPS is ON
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // The network provider alone also counts as enabled; only when both providers are off
            // is the settings check started, which can show the system dialog answered with
            // request code 100.
            boolean gpsEnabled = locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
            if (!gpsEnabled)   // turn ON GPS
                checkLocationSettings();
            if (fusedLocationClient != null) {
                requestLocationUpdates(fusedLocationClient);
            }
            // foreground location update for high accuracy
        } else if (Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Both location permissions are requested with code 123 on API 23 and above;
            // onRequestPermissionsResult does not look at the code and rechecks the grants itself.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 123);
        }
        // refresh location
        new LocationService(this).refreshLocation();
        // Runs whether or not permission is held; the last known location replaces the session
        // value only when both coordinates are non-zero, so a 0,0 reading counts as no fix.
        LocationDto locDto = LastKnownLocation.getLastKnownLocationDto(this);
        if (locDto != null && locDto.getLongitude() != 0 && locDto.getLatitude() != 0) {
            UserSession.getInstance(this).location = locDto;

        }
    }


    public final void requestLocationUpdates(FusedLocationProviderClient fusedLocationClient) {
        // Interval and fastest interval of 0 ask for fixes as often as the provider can give them,
        // delivered on the calling thread's looper, which is the main thread for the lifecycle
        // callbacks that call this.
        LocationRequest currentLocationRequest = new LocationRequest();
        currentLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        currentLocationRequest.setInterval(0);
        currentLocationRequest.setFastestInterval(0);

        if (fusedLocationClient != null) {
            // Checked again here because several paths call this; with neither permission granted
            // it only shows a toast and requests no updates.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Please provide location permission from settings.", Toast.LENGTH_LONG).show();
                return;
            }

            fusedLocationClient.requestLocationUpdates(currentLocationRequest,
                    locationCallback,
                    Looper.myLooper());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 100, the settings dialog started by checkLocationSettings, is handled:
        // refusing it closes the screen, accepting it starts updates.
        switch (requestCode) {

            case 100:
                if (resultCode != Activity.RESULT_OK) // if user cancels request
                {
                    Toast.makeText(this, "Please turn on GPS location.", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    if (fusedLocationClient != null) {
                        requestLocationUpdates(fusedLocationClient);
                    }

                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Updates stop whenever the screen leaves the foreground; onResume registers them again
        // with a fresh client.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onStop();
    }

    public final void checkLocationSettings() {
        // Create the location request to start receiving updates
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Create LocationSettingsRequest object using location request
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        // Check whether location settings are satisfied
        SettingsClient settingsClient = new SettingsClient(this);
        settingsClient.checkLocationSettings(locationSettingsRequest).addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                try {
                    // A successful result means the settings already allow high accuracy and
                    // nothing more is done; only RESOLUTION_REQUIRED leads to the dialog, and
                    // other status codes are passed over.
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                } catch (ApiException exception) {
                    switch (exception.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied. But this can be fixed by showing the
                            // user a dialog.
                            try {

                                // Cast to a resolvable exception.
                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                // Show the dialog by calling startResolutionForResult()
                                // and check the result in onActivityResult().
                                resolvable.startResolutionForResult(IDTPMainActivity.this, 100);

                            } catch (IntentSender.SendIntentException sendEx) {
                                // Ignore the error.
                            } catch (ClassCastException ex2) {
                                // Ignore the error.
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Replaces whatever is in fragment_container with the given fragment; commit schedules the
     * transaction rather than running it at once.
     */
    private void loadFragment(Fragment fragment) {
        // load fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    // The presenter has no requests to show progress for; this screen has no progress view.
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
