package pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.model

import app.core.flow.AccountChooserMarker

/**
 * One-off effects of the restriction dialog: Close leaves the restricted screen, Proceed(accepted)
 * pops the restricted graph when accepted, else steps back.
 */
sealed class WelviTixEffect : AccountChooserMarker {
    object Close : WelviTixEffect()

    data class Proceed(val accepted: Boolean) : WelviTixEffect()

    /** The names the view model's reducers (app.welvitix) give the same effects. */
    companion object {
        val RouterFactory: WelviTixEffect get() = Close

        fun ConversationEffectNone(accepted: Boolean): WelviTixEffect = Proceed(accepted)
    }
}
