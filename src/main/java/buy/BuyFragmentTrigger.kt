package buy

import pl.ixdavia.android.lokalnie.buy.presentation.BuyFragment
import viewmodel.ConversationEffect

suspend fun trigger(
    fragment: BuyFragment,
    event: ConversationEffect,
) {
    // Any effect other than ListingEffect throws ClassCastException here.
    val effect = (event as ConversationEffect.ListingEffect)
    val webViewEvent = effect.event
    fragment.webViewEventBus().publish(webViewEvent)
}
