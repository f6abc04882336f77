package app.core.flow

/**
 * Marker of the one-shot effects that a brironor.ReduxViewModel hands to its view.
 */
interface AccountChooserMarker
