/*
 * Passes the web view event carried by a buy fragment effect to that fragment's web view event
 * bus.
 */
package buy

import pl.ixdavia.android.lokalnie.buy.presentation.BuyFragment
import pl.ixdavia.android.lokalnie.buy.presentation.model.BuyEffect

internal suspend fun trigger(
    fragment: BuyFragment,
    event: BuyEffect,
) {
    // Any effect other than FragmentEffect throws ClassCastException here.
    val effect = (event as BuyEffect.FragmentEffect)
    val webViewEvent = effect.event
    fragment.webViewEventBus().postMessage(webViewEvent)
}
