/*
 * Kotlin mirror of the ContentRestrictions GraphQL enum, telling whether adult content is
 * disabled, restricted until confirmed, or unrestricted.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class ContentRestrictions(val rawValue: kotlin.String) {
    ADULT_DISABLED_FOR_JUNIOR_ACCOUNT("ADULT_DISABLED_FOR_JUNIOR_ACCOUNT"),
    ADULT_RESTRICTED_UNTIL_CONFIRMED("ADULT_RESTRICTED_UNTIL_CONFIRMED"),
    NO_RESTRICTIONS("NO_RESTRICTIONS"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Three named restrictions are listed; UNKNOWN__ is declared but never passed to EnumType.
     */
    companion object {
        @JvmField
        val type = EnumType("ContentRestrictions", listOf("ADULT_DISABLED_FOR_JUNIOR_ACCOUNT", "ADULT_RESTRICTED_UNTIL_CONFIRMED", "NO_RESTRICTIONS"))

        /**
         * Linear scan for an equal rawValue; "NO_RESTRICTIONS" returns NO_RESTRICTIONS, while any
         * unlisted string returns UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): ContentRestrictions = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
