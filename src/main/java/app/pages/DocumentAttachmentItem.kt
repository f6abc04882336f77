/*
 * Attachment list row; withProgress returns a copy that differs only in its progress flag.
 */
package app.pages

import app.list.ListItem

data class DocumentAttachmentItem(val id: String, val name: String, val progress: Boolean) : ListItem {

    companion object {
        fun withProgress(item: DocumentAttachmentItem, progress: Boolean) = DocumentAttachmentItem(item.id, item.name, progress)
    }
}
