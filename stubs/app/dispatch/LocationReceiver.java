// Stand-in for AppMetrica's location consumer: keeps the last location handed to it.
package app.dispatch;

import android.location.Location;

public final class LocationReceiver {
    public Location lastLocation;

    public void onLocation(Location location) {
        lastLocation = location;
    }
}
