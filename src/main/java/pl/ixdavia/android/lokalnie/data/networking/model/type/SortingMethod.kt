package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

/**
 * Each rawValue equals its constant name, and the C_2 list leaves out UNKNOWN__.
 */
enum class SortingMethod(val rawValue: String) {
    DISTANCE_FROM_ASCENDING("DISTANCE_FROM_ASCENDING"),
    PRICE_ASCENDING("PRICE_ASCENDING"),
    PRICE_DESCENDING("PRICE_DESCENDING"),
    STARTING_TIME_DESCENDING("STARTING_TIME_DESCENDING"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = C_2(
            "SortingMethod",
            listOf(
                "DISTANCE_FROM_ASCENDING",
                "PRICE_ASCENDING",
                "PRICE_DESCENDING",
                "STARTING_TIME_DESCENDING"
            )
        )
        /**
         * Exact, case-sensitive match on rawValue, so any unmatched string, empty included, gives
         * UNKNOWN__ and never throws.
         */
        fun fromRawValue(rawValue: String): SortingMethod = SortingMethod.values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
