/*
 * Kotlin mirror of the OfferFormStep GraphQL enum, naming five steps of the offer form, with
 * UNKNOWN__ for any other step.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class OfferFormStep(val rawValue: kotlin.String) {
    ADVERTISEMENT_OPTIONS("ADVERTISEMENT_OPTIONS"),
    CATEGORY("CATEGORY"),
    CONDITION_PARAMETERS("CONDITION_PARAMETERS"),
    CONDITIONS_OF_SALE("CONDITIONS_OF_SALE"),
    PHOTOS_NAME_DESCRIPTION("PHOTOS_NAME_DESCRIPTION"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("OfferFormStep", listOf("ADVERTISEMENT_OPTIONS", "CATEGORY", "CONDITION_PARAMETERS", "CONDITIONS_OF_SALE", "PHOTOS_NAME_DESCRIPTION"))

        fun safeValueOf(rawValue: String): OfferFormStep = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
