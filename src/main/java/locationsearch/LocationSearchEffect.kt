package locationsearch

/** The view model's name for the screen's effects. */
typealias LocationSearchEffect = pl.ixdavia.android.lokalnie.location.presentation.search.model.LocationSearchEffects
