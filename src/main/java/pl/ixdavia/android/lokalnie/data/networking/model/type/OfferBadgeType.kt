/*
 * Kotlin mirror of the OfferBadgeType GraphQL enum, five badge kinds an offer can carry, each
 * rawValue identical to its constant's name.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class OfferBadgeType(val rawValue: kotlin.String) {
    ACTIVE_SELLER("ACTIVE_SELLER"),
    FREE_DELIVERY("FREE_DELIVERY"),
    LOCAL_SUPPORTER("LOCAL_SUPPORTER"),
    NEW("NEW"),
    SUPPORTS_GOAL("SUPPORTS_GOAL"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("OfferBadgeType", listOf("ACTIVE_SELLER", "FREE_DELIVERY", "LOCAL_SUPPORTER", "NEW", "SUPPORTS_GOAL"))

        /**
         * For example "NEW" returns NEW; a badge name not in the enum returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): OfferBadgeType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
