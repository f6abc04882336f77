/*
 * Kotlin mirror of the DeliveryOptionCategory GraphQL enum with three delivery categories and an
 * UNKNOWN__ fallback.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class DeliveryOptionCategory(val rawValue: kotlin.String) {
    FACILITATED("FACILITATED"),
    IN_PERSON("IN_PERSON"),
    OTHER("OTHER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("DeliveryOptionCategory", listOf("FACILITATED", "IN_PERSON", "OTHER"))

        /**
         * Comparison is exact and case-sensitive, so "in_person" resolves to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): DeliveryOptionCategory = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
