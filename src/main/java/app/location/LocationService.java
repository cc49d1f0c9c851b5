/*
 * Stores the device's last known location in the user session as a transaction event. It checks
 * permission first, then asks the fused provider for its cached fix and fills a LocationDto with
 * the coordinates, accuracy and device identifiers.
 */
package app.location;

import android.app.Activity;

import com.google.android.gms.location.LocationServices;
import com.talbetro.valvovo.helper.PermissionUtils;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.logging.LocationDto;

import app.prefs.AppInfo;
import app.prefs.UserSession;

/**
 * One-off location refresh: with location permission, the fused provider's last fix is stored in
 * the user session as the location sent with transactions. Without permission it does nothing.
 */
public class LocationService {
    public final Activity activity;

    public LocationService(Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("MissingPermission")
    public void refreshLocation() {
        // Without permission it returns before asking the provider, so no callback or error is
        // delivered.
        if (!PermissionUtils.hasLocationPermissions(activity)) {
            return;
        }
        // getLastLocation returns a cached fix without asking for a new one. Tying the listener to
        // the activity removes it when the activity stops.
        LocationServices.getFusedLocationProviderClient(activity).getLastLocation()
                .addOnSuccessListener(activity, location -> {
                    // A null result, such as when no fix is cached, leaves the previously stored
                    // session location unchanged.
                    if (location == null) {
                        return;
                    }
                    LocationDto locationDto = new LocationDto();
                    locationDto.setLatitude(location.getLatitude());
                    locationDto.setLongitude(location.getLongitude());
                    // getAccuracy returns a float, which is widened to double for the DTO.
                    locationDto.setAccuracy((double) location.getAccuracy());
                    locationDto.setDeviceId(AppInfo.getInstance(activity).androidId);
                    locationDto.setUuid(AppInfo.getInstance(activity).randomUuid);
                    locationDto.setEventType(EnumConstant.EventType.TRANSACTION);
                    // Replaces the session's location object as a whole; it runs on the main
                    // thread as the success callback.
                    UserSession.getInstance(activity).location = locationDto;
                });
    }
}
