/*
 * Builds PhotoItemBinder holders by inflating the gallery photo layout and wrapping it in its
 * binding; the companion's single shared instance is what PhotoItemBinder's delegate uses.
 */
package photo

import android.view.LayoutInflater
import android.view.ViewGroup
import gallery2.GalleryPhotoBinding
import pl.ixdavia.android.lokalnie.R

class PhotoViewHolderFactory : (LayoutInflater, ViewGroup) -> PhotoItemBinder {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): PhotoItemBinder =
        PhotoItemBinder(
            GalleryPhotoBinding.bind(
                inflater.inflate(
                    R.layout.gallery_item_photo,
                    parent,
                    false,
                ),
            ),
        )

    companion object {
        val factory = PhotoViewHolderFactory()
    }
}
