package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

/**
 * Each rawValue equals its constant name; SUCCESS is the only named result.
 */
enum class AcceptBuyNowRequestResult(val rawValue: kotlin.String) {
    SUCCESS("SUCCESS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = C_2("AcceptBuyNowRequestResult", listOf("SUCCESS"))
    }
}
