/*
 * Kotlin mirror of the OfferCondition GraphQL enum; the four conditions are declared
 * alphabetically, so their ordinals do not rank wear.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class OfferCondition(val rawValue: kotlin.String) {
    BRAND_NEW("BRAND_NEW"),
    DAMAGED("DAMAGED"),
    VERY_GOOD("VERY_GOOD"),
    VISIBLY_USED("VISIBLY_USED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("OfferCondition", listOf("BRAND_NEW", "DAMAGED", "VERY_GOOD", "VISIBLY_USED"))

        /**
         * Exact match only, so "very_good" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): OfferCondition = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
