/*
 * Callback run with the outcome of a photo pick. It reads the picked images off the main thread,
 * then passes their paths to the fragment's photos view model.
 */
package chat.conversation.nav

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.photos.PhotoResolutionWithResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose.ChatConversationFragment

internal class PathsResultLambda(
    private val fragment: ChatConversationFragment
) : Function1<PhotoResolutionWithResult, Unit> {

    /**
     * Both result and settings are read before the coroutine starts, so the coroutine uses the
     * values present at call time.
     */
    override fun invoke(photoResolutionWithResult: PhotoResolutionWithResult) {
        val result = photoResolutionWithResult.result
        val settings = photoResolutionWithResult.photoSettings
        // The coroutine is tied to the fragment's lifecycle, so it is cancelled if the fragment is
        // destroyed before it ends.
        fragment.lifecycleScope.launch {
            // Only the image reading runs on the IO dispatcher.
            val pathsForAddPhotos = withContext(Dispatchers.IO) {
                fragment.intentHelper.readPickedImages(
                    result,
                    settings
                )
            }
            // Only the path of each picked item is passed on, in the order the reader returned
            // them.
            fragment.photosViewModel.processStandard(pathsForAddPhotos.map { it.path })
        }
    }
}
