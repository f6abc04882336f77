/*
 * Immutable latitude and longitude pair with value equality, a matching hash and a readable text
 * form.
 */
package app.geo;

public final class PointLocation {
    public final double lat;
    public final double lng;

    public PointLocation(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PointLocation) {
                PointLocation point = (PointLocation) other;
                // Double.compare, unlike ==, counts NaN as equal to NaN and 0.0 as different from
                // -0.0, which keeps equals consistent with Double.hashCode.
                if (Double.compare(this.lat, point.lat) == 0) {
                    if (Double.compare(this.lng, point.lng) == 0) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is the lat hash times 31 plus the lng hash, so swapping the coordinates usually
        // changes it.
        int hashCode = Double.hashCode(this.lat) * 31;
        return Double.hashCode(this.lng) + hashCode;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("PointLocation(lat=");
        builder.append(this.lat);
        builder.append(", lng=");
        builder.append(this.lng);
        builder.append(")");
        return builder.toString();
    }
}
