/*
 * Redux-style view model for map markers, starting from a default PickupPointMarkerViewState.
 * updatePickupPoints wraps the new list in a reducer and hands it to launchSetState in the view
 * model's scope.
 */
package pickuppoint.map.presentation;

import androidx.lifecycle.ViewModelKt;

import brironor.ReduxViewModel;

import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPointList;

public final class PickupPointMapStore extends ReduxViewModel<PickupPointMarkerViewState, MapCommand> {
    public PickupPointMapStore() {
        super(new PickupPointMarkerViewState());
    }

    /**
     * The map screen's loaded points become the markers to draw (MarkerStateReducer).
     */
    public final void updatePickupPoints(PickupPointList pickupPoints) {
        launchSetState(ViewModelKt.getViewModelScope(this), new MarkerStateReducer(pickupPoints));
    }
}
