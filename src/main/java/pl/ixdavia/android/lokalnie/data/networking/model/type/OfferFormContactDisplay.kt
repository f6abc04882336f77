/*
 * Kotlin mirror of the OfferFormContactDisplay GraphQL enum, four display states from hidden to
 * required, plus UNKNOWN__; only constants and the descriptor live here.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class OfferFormContactDisplay(val rawValue: kotlin.String) {
    HIDDEN("HIDDEN"),
    OPTIONAL_DISABLED("OPTIONAL_DISABLED"),
    OPTIONAL_ENABLED("OPTIONAL_ENABLED"),
    REQUIRED("REQUIRED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("OfferFormContactDisplay", listOf("HIDDEN", "OPTIONAL_DISABLED", "OPTIONAL_ENABLED", "REQUIRED"))
    }
}
