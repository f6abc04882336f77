/*
 * No-argument action that reports the stored offer action request through onSelect and then calls
 * onDismiss, in that order.
 */
package chat.conversation.compose

import app.chat.model.OfferActionRequest

internal class SelectAndDismissAction(
    private val onSelect: (OfferActionRequest) -> Unit,
    private val item: OfferActionRequest,
    private val onDismiss: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onSelect(item)
        onDismiss()
    }
}
