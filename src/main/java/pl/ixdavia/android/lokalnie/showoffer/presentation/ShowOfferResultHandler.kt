/*
 * Passes a picked GalleryPhoto to the fragment's showOfferViewModel via onGalleryItemSelected.
 */
package pl.ixdavia.android.lokalnie.showoffer.presentation

import gallery.GalleryPhoto

class ShowOfferResultHandler(private val fragment: HybridShowOfferFragment) : (GalleryPhoto) -> Unit {
    override fun invoke(galleryPhoto: GalleryPhoto) {
        val showOfferViewModel = fragment.showOfferViewModel
        showOfferViewModel.onGalleryItemSelected(galleryPhoto)
    }
}
