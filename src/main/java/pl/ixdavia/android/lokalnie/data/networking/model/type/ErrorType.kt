package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

enum class ErrorType(val rawValue: kotlin.String) {
    ERROR("ERROR"),
    WARNING("WARNING"),
    UNKNOWN__("UNKNOWN__");

    /**
     * WARNING and ERROR are listed below; UNKNOWN__ is not.
     */
    companion object {
        @JvmField
        val type = C_2("ErrorType", listOf("ERROR", "WARNING"))
    }
}
