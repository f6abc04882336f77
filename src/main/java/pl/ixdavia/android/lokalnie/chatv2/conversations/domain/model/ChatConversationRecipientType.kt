/*
 * Two recipient kinds, each carrying a type string equal to its name.
 */
package pl.ixdavia.android.lokalnie.chatv2.conversations.domain.model

enum class ChatConversationRecipientType(val type: String) {

    ALLEGRO_LOKALNIE("ALLEGRO_LOKALNIE"),

    USER("USER");
}
