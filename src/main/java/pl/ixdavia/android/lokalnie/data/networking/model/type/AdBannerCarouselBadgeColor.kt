/*
 * Kotlin mirror of a GraphQL enum of three badge colours, with UNKNOWN__ taking any other value.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class AdBannerCarouselBadgeColor(val rawValue: kotlin.String) {
    ORANGE("ORANGE"),
    PURPLE("PURPLE"),
    TEAL("TEAL"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("AdBannerCarouselBadgeColor", listOf("ORANGE", "PURPLE", "TEAL"))

        /**
         * Matches rawValue exactly, so "TEAL" gives TEAL and "teal" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): AdBannerCarouselBadgeColor = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
