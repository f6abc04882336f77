/*
 * Sealed gallery list item; each photo carries a blur flag.
 */
package gallery.model

import app.list.ListItem
import gallery.GalleryPhoto

sealed class GalleryItem : ListItem {
    data class PhotoItem(
        val photo: GalleryPhoto,
        val blurEnabled: Boolean,
    ) : GalleryItem()
}
