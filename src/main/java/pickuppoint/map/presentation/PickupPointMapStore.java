package pickuppoint.map.presentation;

import brironor.ReduxViewModel;

/**
 * Store whose state is PickupPointMarkerViewState and whose commands are MapCommand.
 */
public final class PickupPointMapStore extends ReduxViewModel<PickupPointMarkerViewState, MapCommand> {
    public PickupPointMapStore() {
        super(new PickupPointMarkerViewState());
    }
}
