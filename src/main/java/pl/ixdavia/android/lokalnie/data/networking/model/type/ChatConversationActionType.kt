package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class ChatConversationActionType(val rawValue: kotlin.String) {
    ACCEPT_BUY_NOW_REQUEST("ACCEPT_BUY_NOW_REQUEST"),
    ESTABLISH_DELIVERY_AGREEMENT("ESTABLISH_DELIVERY_AGREEMENT"),
    PRICE_NEGOTIATION_CHANGE_PRICE("PRICE_NEGOTIATION_CHANGE_PRICE"),
    PRICE_NEGOTIATION_PROPOSE_PRICE("PRICE_NEGOTIATION_PROPOSE_PRICE"),
    REJECT_BUY_NOW_REQUEST("REJECT_BUY_NOW_REQUEST"),
    UPGRADE_OFFER("UPGRADE_OFFER"),
    UNKNOWN__("UNKNOWN__");

    /**
     * The six names passed to EnumType match each constant's rawValue in declaration order; UNKNOWN__
     * is the one constant left out.
     */
    companion object {
        @JvmField
        val type = EnumType("ChatConversationActionType", listOf("ACCEPT_BUY_NOW_REQUEST", "ESTABLISH_DELIVERY_AGREEMENT", "PRICE_NEGOTIATION_CHANGE_PRICE", "PRICE_NEGOTIATION_PROPOSE_PRICE", "REJECT_BUY_NOW_REQUEST", "UPGRADE_OFFER"))
    }
}
