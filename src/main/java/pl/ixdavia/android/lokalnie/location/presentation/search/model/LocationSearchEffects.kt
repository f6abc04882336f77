package pl.ixdavia.android.lokalnie.location.presentation.search.model

import app.core.flow.AccountChooserMarker

/**
 * The location search's one-shot effect: a place was chosen, so the screen hides the keyboard and closes.
 */
sealed class LocationSearchEffects : AccountChooserMarker {
    object HideKeyboard : LocationSearchEffects()
}
