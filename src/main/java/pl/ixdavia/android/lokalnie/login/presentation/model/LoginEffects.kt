package pl.ixdavia.android.lokalnie.login.presentation.model

import app.core.flow.AccountChooserMarker

/**
 * One-shot effects of the login screen host: nothing pending, or go on to the second factor.
 */
sealed class LoginEffects : AccountChooserMarker {
    object Idle : LoginEffects()

    object ShowSecondFactor : LoginEffects()
}
