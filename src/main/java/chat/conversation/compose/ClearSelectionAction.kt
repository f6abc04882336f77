/*
 * Callback with no arguments: it sets the shared action state to DismissAction and then calls
 * ConversationSheets with the stored view model and navigator.
 */
package chat.conversation.compose

import Gb.E_2
import L.X0_2
import androidx.compose.runtime.MutableState
import chat.conversation.messages.ConversationAction2

class ClearSelectionAction(
    private val viewModel: E_2, private val navigator: X0_2,
    private val state: MutableState<ConversationAction2>
) : Function0<Unit> {
    override fun invoke() {
        this.state.value= ConversationAction2.DismissAction
        ConversationSheets(viewModel,navigator)
    }
}
