package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

enum class ChatMessageVerificationAlertType(val rawValue: kotlin.String) {
    ALERT("ALERT"),
    WARNING("WARNING"),
    UNKNOWN__("UNKNOWN__");

    /**
     * The list mirrors the named constants, so a new constant needs its string here too.
     */
    companion object {
        @JvmField
        val type = C_2("ChatMessageVerificationAlertType", listOf("ALERT", "WARNING"))
    }
}
