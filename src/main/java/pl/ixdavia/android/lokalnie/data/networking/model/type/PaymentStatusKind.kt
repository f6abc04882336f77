package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

enum class PaymentStatusKind(val rawValue: kotlin.String) {
    CANCELED("CANCELED"),
    FINISHED("FINISHED"),
    PENDING("PENDING"),
    UNKNOWN__("UNKNOWN__");

    /**
     * CANCELED, FINISHED and PENDING are listed; UNKNOWN__ is not.
     */
    companion object {
        @JvmField
        val type = C_2("PaymentStatusKind", listOf("CANCELED", "FINISHED", "PENDING"))
    }
}
