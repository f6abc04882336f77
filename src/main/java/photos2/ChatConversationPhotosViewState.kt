/*
 * Holds the photo list and photo quality kept as view-model state.
 */
package photos2

import crop.RawPhoto

data class ChatConversationPhotosViewState(
    val photoItems: List<RawPhoto> = emptyList(),
    val photoQuality: Int = 0,
)
