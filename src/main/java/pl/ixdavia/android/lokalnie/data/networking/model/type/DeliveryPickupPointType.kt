package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo.api.EnumValue

enum class DeliveryPickupPointType(override val rawValue: String) : EnumValue {
    /**
     * The "INPOST_PACZKOMAT" delivery pickup point type
     */
    INPOST_PACZKOMAT("INPOST_PACZKOMAT"),

    /**
     * The "INPOST_POP" delivery pickup point type
     */
    INPOST_POP("INPOST_POP"),

    /**
     * The "unknown" delivery pickup point type
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Any unmatched string falls back to UNKNOWN__ instead of throwing. Matching is exact and
         * case-sensitive.
         */
        fun fromRawValue(rawValue: String): DeliveryPickupPointType {
            return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
