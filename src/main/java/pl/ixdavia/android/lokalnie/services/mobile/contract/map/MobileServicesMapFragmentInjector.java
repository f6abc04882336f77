package pl.ixdavia.android.lokalnie.services.mobile.contract.map;

/**
 * FeatureComponent's injectMobileServicesMapFragment: the fragment component gives the map fragment its core.
 */
public interface MobileServicesMapFragmentInjector {
    void injectMobileServicesMapFragment(MobileServicesMapFragment mobileServicesMapFragment);
}
