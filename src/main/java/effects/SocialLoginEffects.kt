package effects

import app.core.flow.AccountChooserMarker

/**
 * One-shot effects of the Google and Facebook login buttons.
 */
sealed class SocialLoginEffects : AccountChooserMarker {
    data class ShowError(val message: String) : SocialLoginEffects()

    object ClearEffect : SocialLoginEffects()

    object LoginSuccess : SocialLoginEffects()
}
