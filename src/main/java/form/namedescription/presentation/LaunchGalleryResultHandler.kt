/*
 * Serves as the callback for a photo resolution result. It starts a coroutine in the fragment's
 * lifecycle scope that unwraps the picker result and the photo settings into HandleGalleryResult.
 */
package form.namedescription.presentation

import androidx.lifecycle.lifecycleScope
import app.photos.PhotoResolutionWithResult
import kotlinx.coroutines.launch

internal class LaunchGalleryResultHandler(
    private val fragment: PhotoNameDescriptionFragment
) : (PhotoResolutionWithResult) -> Unit {
    override fun invoke(result: PhotoResolutionWithResult) {
        fragment.lifecycleScope.launch {
            HandleGalleryResult(
                fragment = fragment,
                request = result.result,
                result = result.photoSettings
            ).invoke()
        }
    }
}
