/*
 * Kotlin mirror of the ActivePromotion GraphQL enum, bound to the schema through Apollo's EnumType
 * descriptor.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class ActivePromotion(val rawValue: kotlin.String) {
    NONE("NONE"),
    PROMOTED("PROMOTED"),
    UNKNOWN__("UNKNOWN__");

    /**
     * The list given to EnumType holds every constant except UNKNOWN__.
     */
    companion object {
        @JvmField
        val type = EnumType("ActivePromotion", listOf("NONE", "PROMOTED"))

        /**
         * Scans the constants in order; an unrecognised string yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ActivePromotion = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
