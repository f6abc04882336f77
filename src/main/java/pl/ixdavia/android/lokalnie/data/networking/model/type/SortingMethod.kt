/*
 * Lists the sort orders with Apollo's EnumType registration and lets callers map a raw string back
 * to a constant.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


/**
 * Each rawValue equals its constant name, and the EnumType list leaves out UNKNOWN__.
 */
enum class SortingMethod(val rawValue: String) {
    DISTANCE_FROM_ASCENDING("DISTANCE_FROM_ASCENDING"),
    PRICE_ASCENDING("PRICE_ASCENDING"),
    PRICE_DESCENDING("PRICE_DESCENDING"),
    STARTING_TIME_DESCENDING("STARTING_TIME_DESCENDING"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = EnumType(
            "SortingMethod",
            listOf(
                "DISTANCE_FROM_ASCENDING",
                "PRICE_ASCENDING",
                "PRICE_DESCENDING",
                "STARTING_TIME_DESCENDING"
            )
        )
        /**
         * Scans every constant in order and compares rawValue; any unmatched string, such as
         * "NEWEST", falls back to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): SortingMethod = SortingMethod.values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
