/*
 * Turns the photos view model into a text callback that calls retryPhoto with the view model's
 * scope and a new RetryPhotoCoroutine built from the view model and the text.
 */
package chat.conversation.compose

import app.ui.text.CommonUtils
import photos2.ChatConversationPhotosViewModel
import photos2.RetryPhotoCoroutine

private class TextInputReference(private val viewModel: ChatConversationPhotosViewModel) : ((String) -> Unit) {
    override fun invoke(text: String) {
        viewModel.retryPhoto(
            CommonUtils.getViewModelScope(viewModel),
            RetryPhotoCoroutine(viewModel, text, null)
        )
    }
}
