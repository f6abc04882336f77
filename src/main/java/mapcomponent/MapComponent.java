/*
 * Declares a map component: injection entry points for an address-map receiver, a pickup-point
 * view and a pickup-point map, accessors for a camera position, navigator and repository, binding
 * of close callbacks, release, and creating marker wrappers from marker options.
 */
package mapcomponent;

import mapwrapper.MarkerWrapper;

import navigation.MapNavigator;

import repository.MapRepository;

public interface MapComponent {
    void injectAddressMap(Receiver activity);
    void injectPickupPointView(Builder view);
    public interface Receiver {
        void onResult(int stringId);
    }
    public interface Callbacks {
        void onClose();
    }
    void injectPickupPointMap(Injector view);
    CameraPosition2 getModule();
    MapNavigator getNavigator();
    MapRepository getRepository();
    void release();
    void bind(Callbacks callbacks);

    MarkerWrapper createSubcomponent(MarkerOptions options);

    public interface Injector {
        void inject(LatLng2 location);

    }

    public interface Builder {
        void setSubcomponent(MarkerWrapper wrapper);
    }
    public void attachInjector(CameraUpdate update);
}
