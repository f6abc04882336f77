package pl.ixdavia.android.lokalnie.showoffer.presentation

import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import gallery.GalleryPhoto
import gallery.model.GalleryItem.PhotoItem
import gallery2.GalleryPhotoBinding
import photo.PhotoItemBinder
import photo.PhotoViewHolderFactory

/**
 * A photo of the offer page's header gallery: drawn as the gallery's PhotoItemBinder draws it; a tap hands the photo to
 * onClick (the offer page's ShowOfferResultHandler, which opens the full-screen gallery on it).
 */
class GalleryPhotoViewHolder(
    private val photo: PhotoItemBinder,
    private val onClick: (GalleryPhoto) -> Unit,
) : BindingViewHolder<GalleryPhotoBinding>(photo.binding) {

    override fun bind(item: ListItem) {
        photo.bind(item)
        binding.root.setOnClickListener { onClick((item as PhotoItem).photo) }
    }

    class Factory(onClick: (GalleryPhoto) -> Unit) : TypedListViewHolderFactory<PhotoItem>(
        viewHolderClass = GalleryPhotoViewHolder::class.java,
        createViewHolder = { inflater, parent -> GalleryPhotoViewHolder(PhotoViewHolderFactory.factory(inflater, parent), onClick) },
    )
}
