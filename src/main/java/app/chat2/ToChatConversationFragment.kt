/*
 * Describes a navigation action to the chat conversation screen, carrying a conversation URL and
 * id, either of which may be null.
 */
package app.chat2

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.ixdavia.android.lokalnie.R

data class ToChatConversationFragment(val conversationUrl: String?, val conversationId: String?):NavDirections {
    override val actionId: Int get() = R.id.to_chat_conversation_fragment

    /**
     * Builds a new Bundle on each read; a null value is stored as null under its fixed key.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("conversation_url", this.conversationUrl)
        bundle.putString("conversation_id", this.conversationId);
        return bundle
    }
}
