/*
 * A state reducer that returns a copy of the gallery state with photoIndexForDownload set to the
 * fixed index.
 */
package gallery.presentation

import gallery.model.GalleryViewState

internal class IndexStateReducer(private val index: Int) : (GalleryViewState) -> GalleryViewState {

    override fun invoke(state: GalleryViewState): GalleryViewState {
        return state.copy(photoIndexForDownload = index)
    }
}
