package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


/**
 * The list passed to EnumType names every constant except UNKNOWN__, so keep both in step.
 */
enum class ProposeOfferPriceResult(val rawValue: String) {
    OFFER_NO_LONGER_AVAILABLE_ERROR("OFFER_NO_LONGER_AVAILABLE_ERROR"),
    SUCCESS("SUCCESS"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        @JvmField val type = EnumType(
            "ProposeOfferPriceResult",
            listOf(
                "OFFER_NO_LONGER_AVAILABLE_ERROR",
                "SUCCESS"
            )
        )
    }
}
