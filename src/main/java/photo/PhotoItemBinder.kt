/*
 * Binds a gallery photo row by having Coil load the item's photo URL into the row's root image
 * view, with a crossfade and a placeholder shown until the image arrives. The nested delegate
 * pairs the PhotoItem type with this holder class and with the shared PhotoViewHolderFactory
 * instance, which inflates the row.
 */
package photo

import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import coil.Coil
import coil.request.ImageRequest
import gallery.model.GalleryItem.PhotoItem
import gallery2.GalleryPhotoBinding
import pl.ixdavia.android.lokalnie.R

class PhotoItemBinder(
    binding: GalleryPhotoBinding,
) : BindingViewHolder<GalleryPhotoBinding>(binding) {

    override fun bind(item: ListItem) {
        // Any item that is not a PhotoItem makes this cast throw, so the delegate must only route
        // photo items here.
        item as PhotoItem

        (binding as GalleryPhotoBinding).root.let { imageView ->
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).run {
                    data(item.photo.url)
                    target(imageView as ImageView)
                    crossfade(enable = true)
                    placeholder(R.drawable.background_gallery_image_placeholder)
                    build()
                },
            )
        }
    }

    class PhotoItemDelegate :
        TypedListViewHolderFactory<PhotoItem>(
            viewHolderClass = PhotoItemBinder::class.java,
            createViewHolder = PhotoViewHolderFactory.factory,
        ) {
        companion object {
            val delegate = PhotoItemDelegate()
        }
    }
}
