package pl.ixdavia.android.lokalnie.core.gallery.presentation

import app.download.PictureSaver
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pl.ixdavia.android.lokalnie.core.gallery.presentation.model.GalleryEffects
import gallery.model.GalleryViewState
import brironor.ReduxViewModel
import viewmodel.scope

class GalleryViewModel @AssistedInject constructor(
    @Assisted val photos: List<String>,
    @Assisted("initialPosition") val selectedIndex: Int,
    val navigator: PictureSaver,
) : ReduxViewModel<GalleryViewState, GalleryEffects>(
    GalleryViewState(photos = photos)
) {

    init {
        // One-time effect on creation that scrolls to the opened photo; it is not re-sent when the
        // state is re-rendered.
        scope.launchSetEffect { GalleryEffects.ToPosition(selectedIndex) }
    }

    fun onPermissionGranted() {
        // Saves the whole list, not only the visible photo, and runs only after the permission
        // callback.
        scope.launchAction { navigator.savePhotos(photos) }
    }

    @AssistedFactory
    interface GalleryViewModelFactory {

        /**
         * The "initialPosition" identifier must match the constructor's, or Dagger cannot pair the
         * Int parameter.
         */
        fun create(
            @Assisted("initialPosition") selectedIndex: Int,
            photos: List<String>,
        ): GalleryViewModel
    }
}
