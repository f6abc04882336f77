/*
 * Kotlin mirror of the GraphQL result enum for marking a story as read, ERROR or SUCCESS.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class MarkStoryAsReadResult(val rawValue: kotlin.String) {
    ERROR("ERROR"),
    SUCCESS("SUCCESS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("MarkStoryAsReadResult", listOf("ERROR", "SUCCESS"))

        /**
         * Scans the constants in declaration order and returns UNKNOWN__ when none match.
         */
        fun fromRawValue(rawValue: String): MarkStoryAsReadResult = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
