/*
 * Kotlin mirror of a GraphQL result enum with one named outcome, SUCCESS, plus UNKNOWN__ for any
 * other value.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class AcceptBuyNowRequestResult(val rawValue: kotlin.String) {
    SUCCESS("SUCCESS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("AcceptBuyNowRequestResult", listOf("SUCCESS"))

        /**
         * Exact, case-sensitive match, so "success" returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): AcceptBuyNowRequestResult = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
