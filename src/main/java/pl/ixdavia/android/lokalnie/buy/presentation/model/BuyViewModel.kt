/*
 * Bridges the checkout web page and the native pickup-point map. A page event asking for the map
 * becomes an OpenPickupPointMap effect whose arguments are built from the event's data. The map's
 * result is turned back into a PICKUP_POINT_SELECTED web-view event, wrapped in FragmentEffect for
 * the page. The view state holds no data, so these view model methods produce output only as
 * effects.
 */
package pl.ixdavia.android.lokalnie.buy.presentation.model

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.core.flow.AccountChooserMarker
import mapcomponent.LatLng
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.OpenPickupPointsMapEvent
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.PickupPointSelected
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEvent
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEventsTypes
import pl.ixdavia.android.lokalnie.navigation.model.DeliveryOption
import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapArguments
import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapResult
import viewmodel.BaseViewModel

/**
 * The checkout's view model: the page asks for the pickup-point map (openPickupPointsMap), the point chosen there goes
 * back to the page (pickupPointSelected), as the order-details page does. allowScreenshots: without it the payment
 * window is kept out of screenshots.
 */
class BuyViewModel(
    private val resources: Resources,
    val allowScreenshots: Boolean,
) : BaseViewModel<BuyViewState, BuyEffect>(BuyViewState) {

    fun onWebViewEvent(event: WebViewEvent) {
        // Copying the payload into a local val lets the is-check below smart-cast it.
        val data = event.data
        // Both the type and the payload class must match; any other event, or this type with
        // another payload, is ignored and emits nothing.
        if (event.type == WebViewEventsTypes.OPEN_PICKUP_POINT_MAP && data is OpenPickupPointsMapEvent) {
            launchSetEffect(viewModelScope) {
                // The title is read from Android resources, so it follows the device language; a
                // page event without an initial point gives a null LatLng.
                BuyEffect.OpenPickupPointMap(
                    PickupPointMapArguments(
                        selectedDeliveryOptionId = data.selectedDeliveryOptionId,
                        deliveryOptions = data.deliveryOptions.map {
                            // Each page option is copied field by field, prices kept in cents, in
                            // the page's order.
                            DeliveryOption(it.id, it.name, it.priceCents, it.previousPriceCents, it.isSmartAllowed)
                        },
                        initialPointLatLng = data.initialPoint?.let { LatLng(it.latitude, it.longitude) },
                        selectPickupPointTitle = resources.getString(R.string.select_dispatch_point_title),
                    )
                )
            }
        }
    }

    /**
     * Sends the ids chosen on the map back to the page unchecked, exactly as the map returned
     * them.
     */
    fun selectPickupPoint(result: PickupPointMapResult) {
        launchSetEffect(viewModelScope) {
            BuyEffect.FragmentEffect(
                WebViewEvent(WebViewEventsTypes.PICKUP_POINT_SELECTED, PickupPointSelected(result.pickupPointId, result.deliveryOptionId))
            )
        }
    }
}

/**
 * Holds no data: the screen is driven only by effects.
 */
object BuyViewState

sealed class BuyEffect : AccountChooserMarker {
    /** An event for the page, posted on its event bus. */
    data class FragmentEffect(val event: WebViewEvent) : BuyEffect()
    /**
     * Asks the screen to open the pickup-point map with these arguments.
     */
    data class OpenPickupPointMap(val arguments: PickupPointMapArguments) : BuyEffect()
}
