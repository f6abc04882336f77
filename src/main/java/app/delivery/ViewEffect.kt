/*
 * Lists the effects the delivery-options screen can emit: dismiss, close with a result, or open a
 * url. Each also counts as an AccountChooserMarker.
 */
package app.delivery

import app.drararix.viewmodel.NonFacilitatedDeliveryOptionsResult
import app.core.flow.AccountChooserMarker

sealed class ViewEffect : AccountChooserMarker {

    object Dismiss : ViewEffect()

    data class CloseWithResult(val result: NonFacilitatedDeliveryOptionsResult) : ViewEffect()

    data class OpenUrl(val url: String) : ViewEffect()
}
