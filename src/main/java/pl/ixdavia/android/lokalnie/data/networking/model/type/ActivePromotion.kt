package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

enum class ActivePromotion(val rawValue: kotlin.String) {
    NONE("NONE"),
    PROMOTED("PROMOTED"),
    UNKNOWN__("UNKNOWN__");

    /**
     * The list given to C_2 holds every constant except UNKNOWN__.
     */
    companion object {
        @JvmField
        val type = C_2("ActivePromotion", listOf("NONE", "PROMOTED"))
    }
}
