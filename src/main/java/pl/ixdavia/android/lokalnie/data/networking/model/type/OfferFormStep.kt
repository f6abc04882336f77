package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

enum class OfferFormStep(val rawValue: kotlin.String) {
    ADVERTISEMENT_OPTIONS("ADVERTISEMENT_OPTIONS"),
    CATEGORY("CATEGORY"),
    CONDITION_PARAMETERS("CONDITION_PARAMETERS"),
    CONDITIONS_OF_SALE("CONDITIONS_OF_SALE"),
    PHOTOS_NAME_DESCRIPTION("PHOTOS_NAME_DESCRIPTION"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = C_2("OfferFormStep", listOf("ADVERTISEMENT_OPTIONS", "CATEGORY", "CONDITION_PARAMETERS", "CONDITIONS_OF_SALE", "PHOTOS_NAME_DESCRIPTION"))
    }
}
