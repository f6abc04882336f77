/*
 * Reads the images picked from the gallery and hands their file paths to standard photo
 * processing. The read runs on the IO dispatcher and suspends the caller until it finishes.
 * Processing is then launched in the photo view model's scope, so it is not tied to the coroutine
 * that called invoke.
 */
package form.namedescription.presentation

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import app.photo.ImagePicker
import app.photos.PhotoSettings
import app.photos.sheet.ProcessStandardPhotosCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class HandleGalleryResult(
    private val fragment: PhotoNameDescriptionFragment,
    private val request: ImagePicker.Result,
    private val result: PhotoSettings
) {
    suspend operator fun invoke() {
        // Reading the picked images can touch files, so it runs off the caller's thread.
        val photos = withContext(Dispatchers.IO) {
            fragment.intentHelper.readPickedImages(request, result)
        }
        // Only each photo's path is passed on to processing.
        fragment.photoViewModel.viewModelScope.launch(
            block = { ProcessStandardPhotosCoroutine(photos.map { it.path }, fragment.photoViewModel).invoke() }
        )
    }
}
