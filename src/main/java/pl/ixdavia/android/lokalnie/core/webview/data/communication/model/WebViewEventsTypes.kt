/*
 * Lists the web view event types, pairing the name each type has in JSON (set through @Json) with
 * the WebViewEventData class that holds that event's payload. A type name read from JSON can then
 * select the class to parse the data into.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import com.squareup.moshi.Json

import webview.WebViewEventData

import androidx.annotation.Keep

@Keep
enum class WebViewEventsTypes(val derivedClass: Class<out WebViewEventData>) {
    @Json(name = "openPickupPointsMap")
    OPEN_PICKUP_POINT_MAP(OpenPickupPointsMapEvent::class.java),
    @Json(name = "pickupPointSelected")
    PICKUP_POINT_SELECTED(PickupPointSelected::class.java),
    @Json(name = "openChatConversation")
    OPEN_CHAT_CONVERSATION(OpenChatConversationEvent::class.java),
    /**
     * CLOSE_CHAT_CONVERSATION and OPEN_SMART_LANRALIX_MODAL share EmptyWebViewEventData, so
     * derivedClass does not identify a single constant.
     */
    @Json(name = "closeChatConversation")
    CLOSE_CHAT_CONVERSATION(EmptyWebViewEventData::class.java),
    @Json(name = "webViewAnalyticsEvent")
    WEB_VIEW_ANALYTICS_EVENT(WebViewEventBusAnalyticsEvent::class.java),
    @Json(name = "openSmartLanralixModal")
    OPEN_SMART_LANRALIX_MODAL(EmptyWebViewEventData::class.java),
    /**
     * These two names start with a capital letter, unlike the others, and must match the incoming
     * name exactly.
     */
    @Json(name = "OfferFormDescriptionData")
    OFFER_FORM_DESCRIPTION_DATA(OfferFormDescriptionDataEvent::class.java),
    @Json(name = "OfferFormInitialDescriptionData")
    OFFER_FORM_INITIAL_DESCRIPTION_DATA(OfferFormInitialDescriptionDataEvent::class.java),
}
