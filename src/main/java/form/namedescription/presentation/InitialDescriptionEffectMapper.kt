/*
 * Builds the web view event that loads the current description into the description editor. It
 * prefers the HTML description, then the plain text, and sends an empty string when both are null.
 * The object is itself a function from state to effect, so it can be passed wherever such a mapper
 * is expected.
 */
package form.namedescription.presentation

import app.form.state2.NameDescriptionViewState
import app.form.state2.ScreenState
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.OfferFormInitialDescriptionDataEvent
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEvent
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEventsTypes

object InitialDescriptionEffectMapper :
    (NameDescriptionViewState) -> ScreenState.InitDescriptionWebViewEvent {

    override fun invoke(state: NameDescriptionViewState): ScreenState.InitDescriptionWebViewEvent =
        ScreenState.InitDescriptionWebViewEvent(
            WebViewEvent(
                WebViewEventsTypes.OFFER_FORM_INITIAL_DESCRIPTION_DATA,
                OfferFormInitialDescriptionDataEvent(
                    state.descriptionHtml
                        ?: state.descriptionPlainText
                        ?: "",
                )
            )
        )
}
