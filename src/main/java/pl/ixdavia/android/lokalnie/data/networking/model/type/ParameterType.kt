/*
 * Kotlin mirror of the ParameterType GraphQL enum with three input kinds, selection, text and text
 * range, plus UNKNOWN__.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class ParameterType(val rawValue: kotlin.String) {
    SELECTION_INPUT("SELECTION_INPUT"),
    TEXT_INPUT("TEXT_INPUT"),
    TEXT_INPUT_RANGE("TEXT_INPUT_RANGE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("ParameterType", listOf("SELECTION_INPUT", "TEXT_INPUT", "TEXT_INPUT_RANGE"))
    }
}
