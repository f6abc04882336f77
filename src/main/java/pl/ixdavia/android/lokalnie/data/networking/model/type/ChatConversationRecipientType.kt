package pl.ixdavia.android.lokalnie.data.networking.model.type

import X3.C_2

enum class ChatConversationRecipientType(val rawValue: kotlin.String) {
    ALLEGRO_LOKALNIE("ALLEGRO_LOKALNIE"),
    USER("USER"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Only ALLEGRO_LOKALNIE and USER are listed; UNKNOWN__ is not among them.
     */
    companion object {
        @JvmField
        val type = C_2("ChatConversationRecipientType", listOf("ALLEGRO_LOKALNIE", "USER"))
    }
}
