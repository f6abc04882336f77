/*
 * Effects are dismissal, a snackbar text or an alert text; every one also implements
 * AccountChooserMarker.
 */
package app.secondfactor

import app.core.flow.AccountChooserMarker

sealed class SecondFactorEffect : AccountChooserMarker {
    object Dismissed : SecondFactorEffect()
    data class SnackbarMessage(val message: String) : SecondFactorEffect()
    data class AlertMessage(val message: String) : SecondFactorEffect()
}
