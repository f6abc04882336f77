/*
 * Shows one photo in the edit list together with its state. While the photo is unfinished, the row
 * shows a progress bar, a percentage and a border. Once finished, it shows the cropped image and
 * an optional main label. ProgressAdapterDelegate ties the holder to ProgressItemInflater and
 * ProgressDiffCallback, and tapping a finished row sends the item's PhotoActionData to the dialog
 * callback.
 */
package app.upload.ui

import androidx.core.view.isVisible
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.photo.edit.PhotoActionData
import app.photo.edit.PhotoItem
import app.ui.CropTransformation
import coil.imageLoader
import coil.request.ImageRequest
import form.namedescription.presentation.ShowPhotoActionDialog
import ui.binding2.PhotoItemBinding
import pl.ixdavia.android.lokalnie.uisellform.R

internal class ProgressViewHolder(
    binding: PhotoItemBinding,
    private val performAction: (PhotoActionData) -> Unit
) : BindingViewHolder<PhotoItemBinding>(binding) {

    override fun bind(item: ListItem) {
        // The cast throws ClassCastException for any item that is not a PhotoItem.
        with(item as PhotoItem) {
            // Passes the bound PhotoItem's PhotoActionData to the action.
            itemView.setOnClickListener { performAction(toActionData()) }
            with(binding) {
                mainIndicator.text = mainPhotoLabelTitle

                with(photo) {
                    val cropData = cropData

                    // The remote URL wins over the local one, and the bind throws
                    // IllegalStateException if both are null.
                    val url = remotePhotoUrl ?: localPhotoUrl ?: error("Unknown photo url")
                    val imageLoader = context.imageLoader
                    val imageRequest = ImageRequest.Builder(context)
                        .data(url)
                        .target(this)
                        .apply {
                            // The image is cropped with the item's crop data and decoded at the
                            // picker item dimension.
                            transformations(CropTransformation(cropData))
                            size(
                                itemView.resources
                                    .getDimensionPixelSize(R.dimen.photoPickerItemSize)
                            )
                        }
                        .build()
                    // The load runs asynchronously, so the image appears after bind returns.
                    imageLoader.enqueue(imageRequest)
                }

                // Visibility follows finished: false shows the progress views and border and hides
                // the photo, and true does the reverse.
                val finished = isFinished()
                // The error marker depends only on item.error, so it can appear alongside the
                // progress views or the photo.
                error.isVisible = item.error
                progress.isVisible = !finished
                progressIndicator.isVisible = !finished
                border.isVisible = !finished

                photo.isVisible = finished
                // A finished item with mainPhoto false keeps the main label hidden.
                mainIndicator.isVisible = finished && mainPhoto

                // The same value drives both the bar and the text; for example, 40 sets the bar to
                // 40 and formats 40 into the progress string.
                progressIndicator.progress = finishedPercent
                progress.text = itemView.resources
                    .getString(R.string.uploadFragmentAdapterProgressFormat, finishedPercent)

                // A disabled view does not run its click listener, so the action dialog cannot
                // open before the item is finished.
                itemView.isEnabled = finished
            }
        }
    }

    /**
     * Since ProgressDiffCallback matches by id, an item whose progress changes keeps the same
     * identity across updates.
     */
    internal class ProgressAdapterDelegate(
        performAction: ShowPhotoActionDialog
    ) : TypedListViewHolderFactory<PhotoItem>(
        ProgressViewHolder::class.java,
        ProgressItemInflater(performAction),
        ProgressDiffCallback
    )
}
