/*
 * Builds a LocationDto from the most accurate cached location among the enabled providers. It tags
 * the DTO with the device id, the app's random UUID and the TRANSACTION event type, and never
 * requests a fresh fix.
 */
package com.talbetro.valvovo.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import app.prefs.AppInfo;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.EventType;
import com.talbetro.valvovo.nobopayDataModel.dto.logging.LocationDto;

import java.util.List;

public class LastKnownLocation {
    public static LocationDto getLastKnownLocationDto(Context context) {
        // Returns null only when neither fine nor coarse location permission is granted; either
        // one is enough to continue.
        if ((ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return null;
        }

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // Accuracy is a radius in metres, so smaller wins; for example a 12 m fix replaces a
            // 40 m one.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }

        LocationDto locationDto = new LocationDto();
        // With no cached location the DTO is still returned, but none of these fields is set, so a
        // non-null result does not promise coordinates.
        if (bestLocation != null){
            locationDto.setLatitude(bestLocation.getLatitude());
            locationDto.setLongitude(bestLocation.getLongitude());
            locationDto.setAccuracy((double) bestLocation.getAccuracy());
            locationDto.setDeviceId(AppInfo.getInstance(context).androidId);
            locationDto.setUuid(AppInfo.getInstance(context).randomUuid);
            locationDto.setEventType(EnumConstant.EventType.TRANSACTION);
        }
        return locationDto;
    }
}
