package form.namedescription.presentation

import Gb.T_2
import androidx.lifecycle.viewModelScope
import app.photo.ImagePicker
import app.photos.PhotoSettings
import app.photos.sheet.ProcessStandardPhotosCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HandleGalleryResult(
    private val fragment: PhotoNameDescriptionFragment,
    private val request: ImagePicker.Result,
    private val result: PhotoSettings
) {
    suspend operator fun invoke() {
        // The call waits here until the picked images are read on this context.
        val photos = withContext(T_2.a) {
            fragment.intentHelper.readPickedImages(request, result)
        }
        // Processing runs in the view model's scope, so it is not tied to the fragment's
        // lifecycle.
        fragment.viewModel.viewModelScope.launch(
            block = ProcessStandardPhotosCoroutine(photos, fragment.viewModel)
        )
    }
}
