/*
 * Kotlin mirror of the PaymentChangeStatus GraphQL enum, five named statuses including two error
 * kinds and IN_PROGRESS, plus UNKNOWN__.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class PaymentChangeStatus(val rawValue: kotlin.String) {
    ERROR("ERROR"),
    ERROR_TIMEOUT("ERROR_TIMEOUT"),
    EXTERNAL_PAYMENT("EXTERNAL_PAYMENT"),
    IN_PROGRESS("IN_PROGRESS"),
    SUCCESS("SUCCESS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("PaymentChangeStatus", listOf("ERROR", "ERROR_TIMEOUT", "EXTERNAL_PAYMENT", "IN_PROGRESS", "SUCCESS"))

        /**
         * ERROR and ERROR_TIMEOUT are separate constants; the whole string must match, so
         * "ERROR_TIMEOUT" never returns ERROR.
         */
        fun safeValueOf(rawValue: String): PaymentChangeStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
