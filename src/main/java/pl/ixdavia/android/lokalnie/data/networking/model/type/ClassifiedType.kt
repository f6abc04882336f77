package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

/**
 * Each rawValue except UNKNOWN__ also appears verbatim in the list passed to C_2.
 */
enum class ClassifiedType(val rawValue: kotlin.String) {
    MOTO("MOTO"),
    REGULAR("REGULAR"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = C_2("ClassifiedType", listOf("MOTO", "REGULAR"))
    }
}
