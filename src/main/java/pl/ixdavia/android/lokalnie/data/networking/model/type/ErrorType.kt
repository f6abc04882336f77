/*
 * Kotlin mirror of the ErrorType GraphQL enum separating errors from warnings; only constants and
 * the descriptor are defined.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class ErrorType(val rawValue: kotlin.String) {
    ERROR("ERROR"),
    WARNING("WARNING"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("ErrorType", listOf("ERROR", "WARNING"))
    }
}
