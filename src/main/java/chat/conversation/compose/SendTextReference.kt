/*
 * Turns the photos view model into a text callback, and each call launches a PhotoRemovedCoroutine
 * carrying the view model and the given text in the view model's scope.
 */
package chat.conversation.compose

import app.ui.text.CommonUtils
import kotlinx.coroutines.launch
import photos2.ChatConversationPhotosViewModel
import photos2.PhotoRemovedCoroutine

private class SendTextReference(private val viewModel: ChatConversationPhotosViewModel) : ((String) -> Unit) {
    override fun invoke(text: String) {
        CommonUtils.getViewModelScope(viewModel).launch(
            block = PhotoRemovedCoroutine(viewModel, text, null)
        )
    }
}
