/*
 * Turns two untyped arguments into either a state reducer or a background task launch, chosen by
 * kind; the casts assume that callers pass matching types.
 */
package chat.conversations

import androidx.lifecycle.viewModelScope
import app.core.error.AppError
import app.core.result.Result
import com.facebook.internal.Utility
import app.tasks.MultiTask
import chat.conversations.model.ChatConversationListItem
import chat.conversations.model.ChatConversations

// kind 0 merges a conversations result into the view state; any other kind dispatches a task.
internal class StateReducerLambda(
    private val payload: Any,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val state = p1 as ChatConversationsViewState
                val result = p2 as Result<AppError, ChatConversations>
                // A failed result yields no items, and containsAll on an empty list is true, so
                // the state stays unchanged.
                val items: List<ChatConversationListItem> = result.getOrNull()?.items.orEmpty()
                val alreadyAdded = state.items.containsAll(items)

                // Only new items trigger NavigateUp and apply the result; for example, state [a,b]
                // with result [a,c] applies.
                if (!alreadyAdded) {
                    val viewModel = payload as ChatConversationsViewModel
                    viewModel.launchSetEffect(viewModel.viewModelScope, NavigateUpEffect)
                    return state.applyResult(result)
                }
                return state
            }

            else -> {
                p1 as String
                val value = p2 as Int?
                val items = payload as List<*>
                // Runs a MultiTask built from the int argument and the payload list off the UI
                // thread; p1 is only type-checked.
                Utility.runOnNonUiThread(MultiTask(2, value, items))
                return Unit
            }
        }
    }
}
