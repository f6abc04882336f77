/*
 * Component contract that injects the dependencies of a PickupPointMapFragment.
 */
package app.fragment;

import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.PickupPointMapFragment;

public interface PickupPointMapInjector {
    void injectPickupPointMapFragment(PickupPointMapFragment fragment);
}
