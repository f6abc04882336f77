/*
 * Shows a single action row that opens the photo picker when tapped. The row's layout comes from
 * item_photo_action, and the click calls the callback passed in through ActionAdapterDelegate and
 * ActionItemInflater.
 */
package app.upload.ui

import android.view.ViewGroup
import app.list.LayoutViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.photo.edit.ActionItem
import pl.ixdavia.android.lokalnie.uisellform.R
import form.namedescription.presentation.ShowPhotoPickerDialog

internal class ActionViewHolder(
    parent: ViewGroup,
    private val performAction: () -> Unit
) : LayoutViewHolder<ListItem>(parent, R.layout.item_photo_action) {

    override fun bind(item: ListItem) {
        // The cast fails with ClassCastException for any item that is not an ActionItem.
        with(item as ActionItem) {
            // Each bind replaces the previous click listener, so a recycled row never keeps a
            // stale one.
            itemView.setOnClickListener { performAction() }
        }
    }

    /**
     * Pairs this holder with AlwaysTrueDiffCallback, so all action items compare as matching.
     */
    internal class ActionAdapterDelegate(performAction: ShowPhotoPickerDialog) :
        TypedListViewHolderFactory<ActionItem>(
            ActionViewHolder::class.java,
            ActionItemInflater(performAction),
            AlwaysTrueDiffCallback
        )
}
