/*
 * A String callback that posts ShowMessageEffectFactory for the string only when
 * URLUtil.isNetworkUrl accepts it as an http or https URL; any other string is ignored.
 */
package chat.conversation.compose

import android.webkit.URLUtil
import androidx.lifecycle.viewModelScope
import chat.conversation.messages.ChatConversationMessagesViewModel
import chat.conversation.messages.ShowMessageEffectFactory

internal class UrlCheckFunctionRef(private val receiver: ChatConversationMessagesViewModel) : (String) -> Unit {
  override fun invoke(p: String) {
    if (URLUtil.isNetworkUrl(p)) {
      receiver.postEffect(receiver.viewModelScope, ShowMessageEffectFactory(p))
    }
  }
}
