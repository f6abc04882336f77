package pl;

import pl.ixdavia.android.lokalnie.map.presentation.MapFragment;

/**
 * What InjectableFragment casts the fragment component to for MapFragment (it has nothing injected).
 */
public interface MapFragmentInjector {
    void injectMapFragment(MapFragment mapFragment);
}
