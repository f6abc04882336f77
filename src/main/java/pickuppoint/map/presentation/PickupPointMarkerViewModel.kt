package pickuppoint.map.presentation

// The marker jobs name the marker store PickupPointMarkerViewModel.
internal typealias PickupPointMarkerViewModel = PickupPointMapStore
