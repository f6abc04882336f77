/*
 * Kotlin mirror of the ButtonType GraphQL enum: three button levels plus UNKNOWN__.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class ButtonType(val rawValue: kotlin.String) {
    PRIMARY("PRIMARY"),
    SECONDARY("SECONDARY"),
    TERTIARY("TERTIARY"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("ButtonType", listOf("PRIMARY", "SECONDARY", "TERTIARY"))
    }
}
