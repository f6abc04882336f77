package app.chat2

import android.os.Bundle
import app.navigation2.NavDirections

data class ToChatConversationFragment(val conversationUrl: String?, val conversationId: String?):NavDirections {
    override fun getActionId(): Int = R.id.to_chat_conversation_fragment

    /**
     * Either value may be null; these keys are the contract with the destination.
     */
    override fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("conversation_url", this.conversationUrl)
        bundle.putString("conversation_id", this.conversationId);
        return bundle
    }
}
