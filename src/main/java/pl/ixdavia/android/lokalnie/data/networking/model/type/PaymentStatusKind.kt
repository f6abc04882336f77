/*
 * Kotlin mirror of the PaymentStatusKind GraphQL enum: CANCELED, FINISHED or PENDING, plus
 * UNKNOWN__.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class PaymentStatusKind(val rawValue: kotlin.String) {
    CANCELED("CANCELED"),
    FINISHED("FINISHED"),
    PENDING("PENDING"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("PaymentStatusKind", listOf("CANCELED", "FINISHED", "PENDING"))

        /**
         * Spelling must match exactly; "CANCELLED" with two Ls returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): PaymentStatusKind = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
