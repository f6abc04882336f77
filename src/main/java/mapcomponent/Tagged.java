/*
 * Exposes a location, an arbitrary tag object and a removal operation.
 */
package mapcomponent;

public interface Tagged {
    LatLng2 getCallback();

    Object getTag();

    void remove();
}
