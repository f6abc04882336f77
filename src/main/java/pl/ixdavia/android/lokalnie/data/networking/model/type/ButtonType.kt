package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

enum class ButtonType(val rawValue: kotlin.String) {
    PRIMARY("PRIMARY"),
    SECONDARY("SECONDARY"),
    TERTIARY("TERTIARY"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Names in the list match the rawValue strings exactly, with UNKNOWN__ excluded.
     */
    companion object {
        @JvmField
        val type = C_2("ButtonType", listOf("PRIMARY", "SECONDARY", "TERTIARY"))
    }
}
