/*
 * Kotlin mirror of the GraphQL enum for a chat conversation's recipient kind; two named kinds plus
 * UNKNOWN__.
 */
package pl.ixdavia.android.lokalnie.data.networking.model.type

import com.apollographql.apollo3.api.EnumType


enum class ChatConversationRecipientType(val rawValue: kotlin.String) {
    ALLEGRO_LOKALNIE("ALLEGRO_LOKALNIE"),
    USER("USER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        @JvmField
        val type = EnumType("ChatConversationRecipientType", listOf("ALLEGRO_LOKALNIE", "USER"))
    }
}
