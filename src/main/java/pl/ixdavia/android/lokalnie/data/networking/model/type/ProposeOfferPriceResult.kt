package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

/**
 * The list passed to C_2 names every constant except UNKNOWN__, so keep both in step.
 */
enum class ProposeOfferPriceResult(val rawValue: String) {
    OFFER_NO_LONGER_AVAILABLE_ERROR("OFFER_NO_LONGER_AVAILABLE_ERROR"),
    SUCCESS("SUCCESS"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = C_2(
            "ProposeOfferPriceResult",
            listOf(
                "OFFER_NO_LONGER_AVAILABLE_ERROR",
                "SUCCESS"
            )
        )
    }
}
