/*
 * Builds a navigate-to-gallery effect from the given state, carrying the selected photo's index
 * and the URLs of all photos.
 */
package app.showoffer

import androidx.lifecycle.viewModelScope
import gallery.GalleryPhoto

internal class OnGalleryItemSelected(
    private val viewModel: HybridShowOfferViewModel,
    private val galleryItem: GalleryPhoto
) {
    suspend operator fun invoke(state: HybridShowOfferViewState) {
        viewModel.launchSetEffect(viewModel.viewModelScope) {
            // The index is zero only when the details or photos are null. A photo missing from the
            // list gives -1 from indexOf.
            val selectedItemIndex = state.offerDetails?.photos?.indexOf(galleryItem) ?: 0
            val allItemsUrls = state.offerDetails?.photos?.map(GalleryPhoto::photoUrl).orEmpty()
            ShowOfferEffect.NavigateToGallery(selectedItemIndex, allItemsUrls)
        }
    }
}
