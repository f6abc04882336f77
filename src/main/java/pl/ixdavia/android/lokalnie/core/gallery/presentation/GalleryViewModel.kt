/*
 * Holds the photo list as state and turns the start index and permission grants into work for the
 * gallery screen.
 */
package pl.ixdavia.android.lokalnie.core.gallery.presentation

import app.download.PictureSaver
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import gallery.model.ScrollPosition as GalleryEffects
import gallery.model.GalleryViewState
import brironor.ReduxViewModel
import gallery.presentation.PhotoDownloadEffect
import androidx.lifecycle.viewModelScope

class GalleryViewModel @AssistedInject constructor(
    @Assisted val photos: List<String>,
    @Assisted("initialPosition") val selectedIndex: Int,
    val navigator: PictureSaver,
) : ReduxViewModel<GalleryViewState, GalleryEffects>(
    GalleryViewState(photos = photos)
) {

    init {
        // Runs once for each view model instance, so the screen opens on the chosen photo.
        viewModelScope.launchSetEffect { GalleryEffects.ToPosition(selectedIndex) }
    }

    fun onPermissionGranted() {
        // Hands the current state to PhotoDownloadEffect; the activity calls this from the
        // permission grant callback.
        viewModelScope.launchWithState { PhotoDownloadEffect(this@GalleryViewModel)(it) }
    }

    @AssistedFactory
    interface GalleryViewModelFactory {

        fun create(
            @Assisted("initialPosition") selectedIndex: Int,
            photos: List<String>,
        ): GalleryViewModel
    }
}
