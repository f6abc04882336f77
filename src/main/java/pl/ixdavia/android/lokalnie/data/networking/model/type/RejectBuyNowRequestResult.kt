package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

/**
 * As elsewhere, UNKNOWN__ is the one constant missing from the C_2 list.
 */
enum class RejectBuyNowRequestResult(val rawValue: String) {
    SUCCESS("SUCCESS"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = C_2(
            "RejectBuyNowRequestResult",
            listOf(
                "SUCCESS"
            )
        )
    }
}
