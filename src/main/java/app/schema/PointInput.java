/*
 * Holds two coordinates with value semantics: equals compares each one with Double.compare, and
 * hashCode folds both with multiplier 31, so equal instances hash equally.
 */
package app.schema;

/**
 * Latitude and longitude of a point.
 */
public final class PointInput {
  public final double lat;

  public final double lon;

  public PointInput(double lat, double lon) {
    this.lat = lat;
    this.lon = lon;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PointInput)) {
      return false;
    }
    PointInput otherCasted = (PointInput)other;
    // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, so equality stays
    // consistent with Double.hashCode.
    if (!(Double.compare(lat, otherCasted.lat) == 0)) {
      return false;
    }
    if (!(Double.compare(lon, otherCasted.lon) == 0)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int initial = 0;
    int elementHash = initial;
    // With lat and lon both 0.0, the result is 0.
    elementHash = 31 * elementHash + Double.hashCode(lat);
    elementHash = 31 * elementHash + Double.hashCode(lon);
    return elementHash;
  }

  @Override
  public final String toString() {
    return "PointInput(lat=" + lat + ", lon=" + lon + ")";
  }
}
