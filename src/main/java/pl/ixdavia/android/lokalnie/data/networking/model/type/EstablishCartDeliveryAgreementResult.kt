package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

/**
 * SUCCESS is the sole named result; UNKNOWN__ is left out of the list.
 */
enum class EstablishCartDeliveryAgreementResult(val rawValue: kotlin.String) {
    SUCCESS("SUCCESS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = C_2("EstablishCartDeliveryAgreementResult", listOf("SUCCESS"))
    }
}
