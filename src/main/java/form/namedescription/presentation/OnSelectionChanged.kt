/*
 * Turns a start and end index into a PhotoSwapState and sets it on the photo view model, launched
 * in the view model's own scope.
 */
package form.namedescription.presentation

import androidx.lifecycle.viewModelScope
import app.photos.sheet.PhotoSwapState

class OnSelectionChanged(
    private val fragment: PhotoNameDescriptionFragment
) : (Int, Int) -> Unit {
    override fun invoke(startIndex: Int, endIndex: Int) {
        fragment
            .photoViewModel
            .launchSetState(fragment.photoViewModel.viewModelScope, PhotoSwapState(startIndex, endIndex))
    }
}
