/*
 * Supplies gallery view models by reading the photo list and starting index from the activity's
 * intent extras. It passes both to the activity's own viewModelFactory.
 */
package gallery.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryActivity
import pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryActivityArgs

internal class GalleryViewModelFactory(
    private val activity: GalleryActivity
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The gallery cannot open without extras, so a missing bundle fails fast with
        // IllegalArgumentException.
        val intentExtras = activity.intent.extras ?: throw IllegalArgumentException("Intent extras are null")
        val activityArgs = GalleryActivityArgs.ArgsFactory.create(intentExtras)
        val viewModelFactory = activity.viewModelFactory
        // modelClass is not consulted, and whatever the activity's factory returns is cast to the
        // requested T.
        return viewModelFactory.create(
            activityArgs.photosArg.startingPhotoIndex,
            activityArgs.photosArg.photos
        ) as T
    }
}
