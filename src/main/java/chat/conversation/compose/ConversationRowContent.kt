package chat.conversation.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import chat.conversation.messages.PhotoUploadState

/**
 * Content builder for a lazy list that emits one PhotoListItem per PhotoUploadState, in list
 * order. Every item shares the same onItemClick and onSelect callbacks, and an empty list adds no
 * items.
 */
class ConversationRowContent(
    private val items: List<PhotoUploadState>,
    private val onItemClick: () -> Unit,
    private val onSelect: (String, Boolean) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        val items = items
        lazyRow.items(items) { photo ->
            PhotoListItem(
                photo = photo,
                onItemClick = onItemClick,
                onSelect = onSelect,
            )
        }
    }
}
