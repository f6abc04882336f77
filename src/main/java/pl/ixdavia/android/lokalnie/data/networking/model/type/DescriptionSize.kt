/*
 * Kotlin mirror of the DescriptionSize GraphQL enum, LARGE or MEDIUM, bound to the schema through
 * Apollo's EnumType.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class DescriptionSize(val rawValue: kotlin.String) {
    LARGE("LARGE"),
    MEDIUM("MEDIUM"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("DescriptionSize", listOf("LARGE", "MEDIUM"))

        /**
         * An unlisted size such as "SMALL" falls back to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): DescriptionSize = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
