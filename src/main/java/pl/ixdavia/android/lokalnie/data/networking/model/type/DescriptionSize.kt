package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

enum class DescriptionSize(val rawValue: kotlin.String) {
    LARGE("LARGE"),
    MEDIUM("MEDIUM"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = C_2("DescriptionSize", listOf("LARGE", "MEDIUM"))
    }
}
