package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

/**
 * ERROR and ERROR_TIMEOUT are distinct listed values; neither is the unlisted UNKNOWN__.
 */
enum class PaymentChangeStatus(val rawValue: kotlin.String) {
    ERROR("ERROR"),
    ERROR_TIMEOUT("ERROR_TIMEOUT"),
    EXTERNAL_PAYMENT("EXTERNAL_PAYMENT"),
    IN_PROGRESS("IN_PROGRESS"),
    SUCCESS("SUCCESS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = C_2("PaymentChangeStatus", listOf("ERROR", "ERROR_TIMEOUT", "EXTERNAL_PAYMENT", "IN_PROGRESS", "SUCCESS"))
    }
}
