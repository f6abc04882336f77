package chat.conversation.compose

import L.X0_2
import kotlinx.coroutines.CoroutineScope

/**
 * A suspending block for launch that calls d() on the given state and ignores the scope.
 */
class ConversationLoadCoroutine(
    private val state: X0_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.d()
    }
}
