package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

/**
 * OTHER is a named value listed below, distinct from UNKNOWN__.
 */
enum class DeliveryOptionCategory(val rawValue: kotlin.String) {
    FACILITATED("FACILITATED"),
    IN_PERSON("IN_PERSON"),
    OTHER("OTHER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = C_2("DeliveryOptionCategory", listOf("FACILITATED", "IN_PERSON", "OTHER"))
    }
}
