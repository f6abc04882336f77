/*
 * Renders a document-attachment row and builds its holders. Binding shows the attachment name plus
 * either a progress indicator or a remove button, never both, depending on the item's progress
 * flag. The button hands the bound item to the removal callback. The nested delegate inflates the
 * row binding, passes in its callback and treats two items as the same row when their ids match.
 */
package app.listing.ui

import android.view.View
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.pages.DocumentAttachmentItem
import ui.binding2.AttachmentItemBinding

class AttachmentViewHolder(
    binding: AttachmentItemBinding,
    private val removeDocumentAttachment: (DocumentAttachmentItem) -> Unit
) :
    BindingViewHolder<AttachmentItemBinding>(binding) {

    override fun bind(item: ListItem) {
        val documentItem = item as DocumentAttachmentItem
        binding.name.text = documentItem.name

        binding.progress.visibility = if (documentItem.progress) View.VISIBLE else View.GONE
        binding.remove.let {
            it.visibility = if (!documentItem.progress) View.VISIBLE else View.GONE
            // The listener is set again on every bind so it captures the item now shown, since
            // holders are reused for other rows.
            it.setOnClickListener { removeDocumentAttachment(documentItem) }
        }

    }

    class AttachmentDelegate(
        onRemove: (DocumentAttachmentItem) -> Unit
    ) :
        TypedListViewHolderFactory<DocumentAttachmentItem>(
            viewHolderClass = AttachmentViewHolder::class.java,
            createViewHolder = { layoutInflater, parent ->
                val viewBinding =
                    AttachmentItemBinding.inflate(layoutInflater, parent, false)
                val onRemove = onRemove
                AttachmentViewHolder(viewBinding, onRemove)
            },
            areItemsTheSame = { oldItem, newItem -> oldItem.id == newItem.id }
        ) {
        lateinit var removeAction: (DocumentAttachmentItem) -> Unit
    }
}
