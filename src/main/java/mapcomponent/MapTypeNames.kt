package mapcomponent

// The map screens name the app's own coordinate types LatLng and LatLngBounds as well.
typealias LatLng = LatLng2

typealias LatLngBounds = LatLngBounds2
