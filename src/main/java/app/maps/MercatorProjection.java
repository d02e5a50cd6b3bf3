/*
 * Converts between latitude/longitude and Web Mercator coordinates on a square world of worldSize
 * units, with x growing east and y growing south from the top-left corner. Example: with worldSize
 * 256, (0°, 0°) maps to (128, 128), and toLatLng maps that point back to (0°, 0°).
 */
package app.maps;

import static java.lang.Math.PI;
import static java.lang.Math.atan;
import static java.lang.Math.exp;
import static java.lang.Math.log;
import static java.lang.Math.sin;
import static java.lang.Math.toDegrees;
import static java.lang.Math.toRadians;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.geometry.Point;

public final class MercatorProjection {

  public final double worldSize;

  public MercatorProjection(final double worldSize) {
    this.worldSize = worldSize;
  }

  public final LatLng toLatLng(final Point point) {
    double x;
    double latRadians;
    double latDegrees;
    x = (point.x / worldSize) - 0.5;
    double y = 1 - 2 * (point.y / worldSize);
    latRadians = 2 * atan(exp(y * -PI));
    latDegrees = 90 - toDegrees(latRadians);
    double lngDegrees = 360 * x;
    return new LatLng(latDegrees, lngDegrees);
  }

  public final WorldPoint toWorldPoint(final LatLng coordinates) {
    double x = (coordinates.longitude / 360) + .5;
    double latRadians = toRadians(coordinates.latitude);
    // Latitudes near ±90 push this ratio toward infinity or zero, so y grows without bound toward
    // the poles.
    double ratio = (1 + sin(latRadians)) / (1 - sin(latRadians));
    double y = ((.5 * log(ratio)) / (-2 * PI)) + .5;
    return new WorldPoint(x * worldSize, y * worldSize);
  }
}
