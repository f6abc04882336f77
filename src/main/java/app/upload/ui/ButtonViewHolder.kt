/*
 * Shows a single button row that opens the photo-source dialog on tap. ButtonAdapterDelegate wires
 * the holder, ButtonItemInflater and ButtonDiffCallback into TypedListViewHolderFactory.
 */
package app.upload.ui

import android.view.ViewGroup
import app.list.LayoutViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.photo.edit.ButtonItem
import pl.ixdavia.android.lokalnie.uisellform.R
import form.namedescription.presentation.ShowPhotoSourceDialog

internal class ButtonViewHolder(
    parent: ViewGroup,
    private val performAction: () -> Unit
) : LayoutViewHolder<ListItem>(parent, R.layout.item_photo_button) {

    override fun bind(item: ListItem) {
        // The cast throws ClassCastException for items that are not ButtonItem.
        with(item as ButtonItem) {
            // The listener is set again on every bind, which overwrites any listener left from an
            // earlier binding.
            itemView.setOnClickListener { performAction() }
        }
    }

    /**
     * Because ButtonDiffCallback always returns true, any two button items compare as matching.
     */
    internal class ButtonAdapterDelegate(performAction: ShowPhotoSourceDialog) :
        TypedListViewHolderFactory<ButtonItem>(
            ButtonViewHolder::class.java,
            ButtonItemInflater(performAction),
            ButtonDiffCallback
        )
}
