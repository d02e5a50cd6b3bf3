// Stand-in for AppMetrica's last-known-location helper (short name r_2): asks the location manager.
package io.appmetrica.analytics.location.impl;

import android.location.Location;
import android.location.LocationManager;

public final class r_2 {
    public final String provider;

    public r_2(String provider) {
        this.provider = provider;
    }

    public static Location b(r_2 helper, LocationManager locationManager) {
        return locationManager.getLastKnownLocation(helper.provider);
    }
}
