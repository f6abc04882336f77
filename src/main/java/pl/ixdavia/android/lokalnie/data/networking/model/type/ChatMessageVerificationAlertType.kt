/*
 * Kotlin mirror of a GraphQL enum giving a chat verification alert's level, ALERT or WARNING, plus
 * UNKNOWN__.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class ChatMessageVerificationAlertType(val rawValue: kotlin.String) {
    ALERT("ALERT"),
    WARNING("WARNING"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("ChatMessageVerificationAlertType", listOf("ALERT", "WARNING"))
    }
}
