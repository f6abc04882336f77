/*
 * Kotlin mirror of a GraphQL result enum whose only named outcome is SUCCESS; safeValueOf turns
 * any other string into UNKNOWN__.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class EstablishCartDeliveryAgreementResult(val rawValue: kotlin.String) {
    SUCCESS("SUCCESS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("EstablishCartDeliveryAgreementResult", listOf("SUCCESS"))

        fun safeValueOf(rawValue: String): EstablishCartDeliveryAgreementResult = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
