// Stand-in for AppMetrica's last-known-location helper (its own name is shrunk): asks the location manager.
package io.appmetrica.analytics.location.impl;

import android.location.Location;
import android.location.LocationManager;

public final class LastKnownLocationReader {
    public final String provider;

    public LastKnownLocationReader(String provider) {
        this.provider = provider;
    }

    public static Location readLastKnownLocation(LastKnownLocationReader helper, LocationManager locationManager) {
        return locationManager.getLastKnownLocation(helper.provider);
    }
}
