package app.oneclick2

import app.core.flow.AccountChooserMarker

/**
 * One-shot effects of the one-click account chooser: an error to show, or a finished login.
 */
sealed class OneClickAccountChooserEffects : AccountChooserMarker {
    data class ShowError(val message: String) : OneClickAccountChooserEffects()

    object LoginSuccessful : OneClickAccountChooserEffects()
}
