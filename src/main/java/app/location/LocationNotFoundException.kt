package app.location

/**
 * The geocoder found no address for the coordinates.
 */
class LocationNotFoundException : Exception()
