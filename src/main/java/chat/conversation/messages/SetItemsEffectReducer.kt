/*
 * Ignores the state and returns an effect that removes the photos given at construction.
 */
package chat.conversation.messages

import crop.RawPhoto

class SetItemsEffectReducer(
    private val items: List<RawPhoto>
) {
    operator fun invoke(state: ConversationMessagesState): ConversationEffect {
        return ConversationEffect.RemoveUploadedPhotos(photos = items)
    }
}
