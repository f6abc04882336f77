/*
 * Kotlin mirror of the PaymentResolution GraphQL enum with five resolutions, such as
 * CASH_ON_DELIVERY and PENDING_TRANSFER, plus UNKNOWN__.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class PaymentResolution(val rawValue: kotlin.String) {
    CASH_ON_DELIVERY("CASH_ON_DELIVERY"),
    ERROR("ERROR"),
    IN_PROGRESS("IN_PROGRESS"),
    PAID("PAID"),
    PENDING_TRANSFER("PENDING_TRANSFER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("PaymentResolution", listOf("CASH_ON_DELIVERY", "ERROR", "IN_PROGRESS", "PAID", "PENDING_TRANSFER"))
    }
}
