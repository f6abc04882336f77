/*
 * Kotlin mirror of the GraphQL result enum for hiding ended offers, reporting ERROR or SUCCESS.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class HideEndedOffersResult(val rawValue: kotlin.String) {
    ERROR("ERROR"),
    SUCCESS("SUCCESS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("HideEndedOffersResult", listOf("ERROR", "SUCCESS"))

        /**
         * "ERROR" maps to ERROR, not UNKNOWN__; only unlisted strings reach the fallback.
         */
        fun safeValueOf(rawValue: String): HideEndedOffersResult = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
