package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

/**
 * ERROR is a named value, listed below and separate from UNKNOWN__.
 */
enum class HideEndedOffersResult(val rawValue: kotlin.String) {
    ERROR("ERROR"),
    SUCCESS("SUCCESS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = C_2("HideEndedOffersResult", listOf("ERROR", "SUCCESS"))
    }
}
