/*
 * Shows one photo summary item as an image card with a main-photo marker. PhotoAdapterDelegate
 * hands PhotoViewHolder, PhotoItemInflater and PhotoDiffCallback to TypedListViewHolderFactory.
 * Each bind loads the item's URL through Coil into the card's image view.
 */
package app.gallery.ui

import pl.ixdavia.android.lokalnie.R
import android.content.res.Resources
import androidx.core.view.isVisible
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.photo.field.StepViewState
import coil.imageLoader
import coil.request.ImageRequest
import ui.binding2.CardImageBinding

internal class PhotoViewHolder(
    binding: CardImageBinding,
    private val resources: Resources
) : BindingViewHolder<CardImageBinding>(binding) {

    override fun bind(item: ListItem) {
        // The cast throws ClassCastException if this holder is bound to an item of another type,
        // so it may only receive PhotoStep.SummaryItem.
        with(item as StepViewState.PhotoStep.SummaryItem) {
            with(binding) {
                val imageLoader = photo.context.imageLoader
                val imageRequest = ImageRequest.Builder(photo.context)
                    .data(photoUrl)
                    .target(photo)
                    .apply {
                        // Decodes the image at the picker item dimension rather than at full
                        // resolution.
                        size(
                            resources.getDimensionPixelSize(R.dimen.photoPickerItemSize)
                        )
                    }
                    .build()
                // Enqueueing loads the image asynchronously, so the image view may still show the
                // previous content until the request completes.
                imageLoader.enqueue(imageRequest)
                // The main indicator is hidden for every item whose isMain is false.
                mainIndicator.isVisible = isMain
            }
        }
    }

    internal class PhotoAdapterDelegate : TypedListViewHolderFactory<StepViewState.PhotoStep.SummaryItem>(
        PhotoViewHolder::class.java,
        PhotoItemInflater,
        PhotoDiffCallback
    )
}
