/*
 * Kotlin mirror of the OfferType GraphQL enum: bidding, buy-now and classified offers, plus
 * UNKNOWN__.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class OfferType(val rawValue: kotlin.String) {
    BIDDING("BIDDING"),
    BUY_NOW("BUY_NOW"),
    CLASSIFIED("CLASSIFIED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("OfferType", listOf("BIDDING", "BUY_NOW", "CLASSIFIED"))

        // Unmatched raw values map to UNKNOWN__
        fun fromRawValue(rawValue: String): OfferType {
            // forEach is inline, so return it leaves fromRawValue at the first match; "BUY_NOW"
            // stops on the second constant.
            OfferType.values().forEach {
                if (it.rawValue == rawValue) {
                    return it
                }
            }
            return OfferType.UNKNOWN__
        }
    }
}
