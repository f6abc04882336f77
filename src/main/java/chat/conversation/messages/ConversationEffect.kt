/*
 * Closed set of one-off conversation effects. Through the sealed parent, every case is also an
 * AccountChooserMarker, and cases without data are singletons.
 */
package chat.conversation.messages

import app.core.flow.AccountChooserMarker
import crop.RawPhoto

sealed class ConversationEffect : AccountChooserMarker {

    data class NavigateByUrl(val url: String) : ConversationEffect()

    object ReloadEffect : ConversationEffect()

    object HideKeyboardEffect : ConversationEffect()

    data class RemoveUploadedPhotos(val photos: List<RawPhoto>) : ConversationEffect()

    object ScrollToTopEffect : ConversationEffect()

    /**
     * When built with no argument, maxPositionItemToTriggerScroll is 1.
     */
    data class ScrollDownIfMaxPosition(val maxPositionItemToTriggerScroll: Int = 1) : ConversationEffect()

    object ClearSelectionEffect : ConversationEffect()

    data class ShowLordeLin(
        val messagesIds: List<String>,
    ) : ConversationEffect()
}
