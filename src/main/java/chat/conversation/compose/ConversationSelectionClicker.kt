/*
 * Confirms a delivery option pick: it passes the current selection to onSelect only when one is
 * set, then calls navigator.setValue(false) whether or not anything was selected.
 */
package chat.conversation.compose

import androidx.compose.runtime.MutableState
import app.chat.model.DeliveryOption2
import app.dialog.DialogState

class ConversationSelectionClicker(
    val onSelect: (DeliveryOption2) -> Unit,
    val navigator: DialogState,
    val selectedItem: MutableState<DeliveryOption2>
) : () -> Unit {
    override fun invoke() {
        val selected = selectedItem.value
        if (selected != null) {
            onSelect(selected)
        }
        navigator.setValue(false)
    }
}
