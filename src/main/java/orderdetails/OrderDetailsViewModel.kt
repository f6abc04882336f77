/*
 * Turns events from the order-details web page into screen effects and downloads parcel labels.
 * Map requests become OpenPickupPointMap, chat requests become an OpenChat address, and a map
 * result goes back to the page as a PICKUP_POINT_SELECTED event. Label downloads take the parcel
 * ID from the page URL and fetch a PDF from the mobile API. A label held in the state while
 * storage permission is pending is downloaded later by satisfyDelayedStorageRequest, which then
 * clears the state.
 */
package orderdetails

import pl.ixdavia.android.lokalnie.R
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import orderdetails.download.DownloadFileUseCase
import environment.GetEnvironmentTypeWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mapcomponent.LatLng
import orderdetails.OrderDetailsEffect.OpenPickupPointMap
import orderdetails.OrderDetailsEffect.ResetEffect
import orderdetails.OrderDetailsEffect.SendSelectedPickupPointEvent
import app.permission.PermissionRequester
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.OpenPickupPointsMapEvent
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.OpenChatConversationEvent
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.PickupPointSelected
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEvent
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEventsTypes
import pl.ixdavia.android.lokalnie.navigation.model.DeliveryOption
import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapArguments
import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapResult
import brironor.ReduxViewModel
import result.DownloadResult
import java.util.regex.Pattern

class OrderDetailsViewModel @AssistedInject constructor(
    @Assisted val storagePermissionHandler: PermissionRequester,
    private val parcelLabelRepository: DownloadFileUseCase,
    private val apiEnvironmentProvider: GetEnvironmentTypeWorker,
    private val resources: Resources
) : ReduxViewModel<OrderDetailsViewState, OrderDetailsEffect>(OrderDetailsViewState()) {

    /**
     * The PermissionRequester is supplied when the view model is created, and injection provides
     * the other constructor arguments.
     */
    @AssistedFactory
    interface ViewModelFactory {
        fun create(permissionRequester: PermissionRequester): OrderDetailsViewModel
    }

    /**
     * @param pageUrl must contain /konto/oferty/przesylka/{ID przesyłki}/etykieta
     */
    fun downloadInPostLabel(pageUrl: String): suspend CoroutineScope.() -> Unit {
        // Returned as a block that has not started, so the caller chooses the scope. Nothing runs
        // until it is launched, as satisfyDelayedStorageRequest does.
        return {
            // The lazy group takes the shortest text between the two fixed parts, e.g.
            // "/konto/oferty/przesylka/123/etykieta" yields "123". A URL without this path does
            // not match, and the block then does nothing.
            val matcher = Pattern.compile("/konto/oferty/przesylka/(.*?)/etykieta").matcher(pageUrl)

            if (matcher.find()) {
                val parcelId = matcher.group(1)
                // With parcel ID 123, the file is named etykieta_123.pdf and is fetched from the
                // mobile API's /parcels/123/label.
                val downloadLabelParams = DownloadFileUseCase.Params(
                    url = fetchLabelUrl(parcelId),
                    filename = "etykieta_$parcelId.pdf"
                )
                // Only a Failure result leads to ResetEffect. Other results set no effect here.
                if (parcelLabelRepository.doWork(downloadLabelParams) == DownloadResult.Failure) {
                    launchSetEffect(viewModelScope) { ResetEffect }
                }
            }
        }
    }

    /** The page asks for the pickup-point map, or its "Wiadomości" for the order's conversation (openChatConversation). */
    fun onWebViewEvent(event: WebViewEvent) {
        // The two checks are independent: the event type decides the map effect, and the class of
        // the data decides the chat effect.
        if (event.type == WebViewEventsTypes.OPEN_PICKUP_POINT_MAP) {
            launchSetEffect(viewModelScope, openPickupPointsMapAction(event))
        }
        (event.data as? OpenChatConversationEvent)?.let { chat ->
            viewModelScope.launch {
                // The environment is read for each chat event, so the address is the current web
                // URL followed by /wiadomosci/ and the conversation ID.
                val conversationUrl = "${apiEnvironmentProvider.doWork(Unit).webUrl}/wiadomosci/${chat.conversationId}"
                setEffect { OrderDetailsEffect.OpenChat(conversationUrl) }
            }
        }
    }

    /** The storage permission was granted: the label asked for meanwhile is downloaded now. */
    fun satisfyDelayedStorageRequest() {
        // The stored URL is handed to a separate coroutine. The reset that follows clears
        // lastDownloadedLabelUrl, so a later call finds no label to download.
        launchWithState { state ->
            state.lastDownloadedLabelUrl?.let { viewModelScope.launch(block = downloadInPostLabel(it)) }
            setState(ResetViewStateLambda)
        }
    }

    fun openPickupPointsMapAction(
        event: WebViewEvent,
    ): (OrderDetailsViewState) -> OrderDetailsEffect {
        return {
            // The data is cast when the returned lambda runs, not when the action is built.
            val data = (event.data as OpenPickupPointsMapEvent)
            OpenPickupPointMap(
                pickupPointMapArguments = PickupPointMapArguments(
                    selectedDeliveryOptionId = data.selectedDeliveryOptionId,
                    deliveryOptions = data.deliveryOptions.map {
                        // Each delivery option is copied field by field into the navigation model.
                        DeliveryOption(
                            id = it.id,
                            name = it.name,
                            priceCents = it.priceCents,
                            previousPriceCents = it.previousPriceCents,
                            isSmartAllowed = it.isSmartAllowed
                        )
                    },
                    initialPointLatLng = data.initialPoint?.let { point ->
                        LatLng(point.latitude, point.longitude)
                    },
                    selectPickupPointTitle = resources.getString(R.string.select_dispatch_point_title)
                ),
            )
        }
    }

    /**
     * The map's result is wrapped as a PICKUP_POINT_SELECTED event for the page, and the view
     * state is not used.
     */
    fun pickupPointSelectedAction(result: PickupPointMapResult): (OrderDetailsViewState) -> OrderDetailsEffect {
        return {
            SendSelectedPickupPointEvent(
                WebViewEvent(
                    type = WebViewEventsTypes.PICKUP_POINT_SELECTED,
                    data = PickupPointSelected(
                        pickupPointId = result.pickupPointId,
                        deliveryOptionId = result.deliveryOptionId
                    )
                )
            )
        }
    }

    /**
     * Builds the label address from the mobile API base of the current environment, e.g. that base
     * followed by /parcels/123/label.
     */
    private suspend fun fetchLabelUrl(parcelId: String): String {
        return "${apiEnvironmentProvider.doWork(Unit).getMobileApiUrl()}/parcels/$parcelId/label"
    }
}
