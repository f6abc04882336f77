/*
 * Models the result of a price update, registering only SUCCESS with Apollo's EnumType.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class UpdateOfferPriceResult(val rawValue: String) {
    SUCCESS("SUCCESS"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = EnumType(
            "UpdateOfferPriceResult",
            listOf(
                "SUCCESS"
            )
        )

        /**
         * Any string other than "SUCCESS" or "UNKNOWN__" maps to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): UpdateOfferPriceResult = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
