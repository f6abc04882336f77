/*
 * Callback that removes a safety document item by launching removeSafetyDocument in the documents
 * view model's scope, so the work is cancelled together with that scope.
 */
package app.form.parameters

import androidx.lifecycle.viewModelScope

import app.pages.DocumentAttachmentItem
import kotlinx.coroutines.launch

class ViewModelEventHandler(
    private val owner: ParametersFragment
) : (DocumentAttachmentItem) -> Unit {

    override fun invoke(item: DocumentAttachmentItem) {
        val viewModel = owner.documentsViewModel
        viewModel.viewModelScope.launch {
            viewModel.removeSafetyDocument(item)
        }
    }
}
