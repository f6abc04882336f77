package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

/**
 * Five named badges; each rawValue appears once in the list, with UNKNOWN__ excluded.
 */
enum class OfferBadgeType(val rawValue: kotlin.String) {
    ACTIVE_SELLER("ACTIVE_SELLER"),
    FREE_DELIVERY("FREE_DELIVERY"),
    LOCAL_SUPPORTER("LOCAL_SUPPORTER"),
    NEW("NEW"),
    SUPPORTS_GOAL("SUPPORTS_GOAL"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = C_2("OfferBadgeType", listOf("ACTIVE_SELLER", "FREE_DELIVERY", "LOCAL_SUPPORTER", "NEW", "SUPPORTS_GOAL"))
    }
}
