package app.markers

/**
 * Marker of the models a map screen draws as markers.
 */
interface MarkerModel
