/*
 * Holds the two navigation arguments of a chat conversation screen and rebuilds them from a
 * Bundle. The companion's fromBundle reads both keys, then passes them to the constructor;
 * equality, hashing and the string form all use only these two values.
 */
package chat.conversation.nav

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Both values are nullable: a caller may pass null for either, and null is a normal value here.
 */
data class ChatConversationArgs(
    public val conversationUrl: String?,
    public val conversationId: String?
) : NavArgs {

    /**
     * The label written is "ChatConversationFragmentArgs", not the class name, so a log line reads
     * ChatConversationFragmentArgs(conversationUrl=null, conversationId=42) when the URL is null.
     */
    override fun toString(): String = buildString {
        append("ChatConversationFragmentArgs")
        append("(")
        append("conversationUrl=")
        append(conversationUrl)
        append(", ")
        append("conversationId=")
        append(conversationId)
        append(")")
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so two all-null instances both hash to 31 * 0 + 0 = 0.
        var result = conversationUrl?.hashCode() ?: 0
        result = 31 * result + (conversationId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must match exactly, not just be assignable.
        if (other == null || this::class != other::class) return false

        other as ChatConversationArgs

        if (conversationUrl != other.conversationUrl) return false
        if (conversationId != other.conversationId) return false

        return true
    }

    public companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatConversationArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(ChatConversationArgs::class.java.classLoader)
            val __conversationUrl : String?
            if (bundle.containsKey("conversation_url")) {
                __conversationUrl = bundle.getString("conversation_url")
            } else {
                throw IllegalArgumentException("Required argument \"conversation_url\" is missing and does not have an android:defaultValue")
            }
            val __conversationId : String?
            if (bundle.containsKey("conversation_id")) {
                __conversationId = bundle.getString("conversation_id")
            } else {
                throw IllegalArgumentException("Required argument \"conversation_id\" is missing and does not have an android:defaultValue")
            }
            return ChatConversationArgs(__conversationUrl, __conversationId)
        }
    }
}
