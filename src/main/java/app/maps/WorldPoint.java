package app.maps;

/**
 * Deprecated type returned by MercatorProjection.toWorldPoint; adds nothing to its base.
 */
@Deprecated
public final class WorldPoint extends v9.b_2 {

  public WorldPoint(final double px, final double py) {
    super(px, py);
  }
}
