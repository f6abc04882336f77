package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

/**
 * SUCCESS is the only listed result; UNKNOWN__ is left out of it.
 */
enum class UpdateOfferPriceResult(val rawValue: String) {
    SUCCESS("SUCCESS"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = C_2(
            "UpdateOfferPriceResult",
            listOf(
                "SUCCESS"
            )
        )
    }
}
