package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

/**
 * MORIZON is the only named source; UNKNOWN__ stays out of the list below.
 */
enum class AdvertSource(val rawValue: kotlin.String) {
    MORIZON("MORIZON"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = C_2("AdvertSource", listOf("MORIZON"))
    }
}
