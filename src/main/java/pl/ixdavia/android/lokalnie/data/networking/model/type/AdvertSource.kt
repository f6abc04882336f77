/*
 * Kotlin mirror of a GraphQL enum naming a single advert source, plus UNKNOWN__.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class AdvertSource(val rawValue: kotlin.String) {
    MORIZON("MORIZON"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("AdvertSource", listOf("MORIZON"))

        /**
         * Returns the first constant whose rawValue equals the input, else UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): AdvertSource = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
