/*
 * Point subclass that MercatorProjection.toWorldPoint returns in world units.
 */
package app.maps;

import com.google.maps.android.geometry.Point;

@Deprecated
public final class WorldPoint extends Point {

  public WorldPoint(final double px, final double py) {
    super(px, py);
  }
}
