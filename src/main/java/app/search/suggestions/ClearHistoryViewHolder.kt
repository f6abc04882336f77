/*
 * Renders a search list header card with its title text and a clear button. The button is shown
 * for every header except SUGGESTIONS_TITLE. bind casts each ListItem to SearchItem.Header2, so
 * only headers may be routed to this holder, and any tap on the button invokes the callback passed
 * in at construction.
 */
package app.search.suggestions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.viewbinding.CardWithButtonBinding
import search.model.SearchItem

class ClearHistoryViewHolder(
    binding: CardWithButtonBinding,
    private val onClearHistoryClicked: () -> Unit
) : BindingViewHolder(binding) {
    override fun bind(item: ListItem) {
        item as SearchItem.Header2
        with(binding as CardWithButtonBinding) {
            // titleResId is resolved through the item view's resources on every bind, so a reused
            // holder always shows the title of the header it last bound.
            descriptionText.text = itemView.resources.getString(item.titleResId)
            clear.apply {
                // Only the history header offers clearing
                isVisible = item != SearchItem.Header2.SUGGESTIONS_TITLE
                // The listener is set even when the button is hidden; a hidden button takes no
                // taps, so it never fires in that case.
                setOnClickListener { onClearHistoryClicked() }
            }
        }
    }

    /**
     * Ties this holder to SearchItem.Header2 items, passing the builder, both diffing checks and
     * the layout id to TypedListViewHolderFactory unchanged.
     */
    class Factory(
        itemClass: Class<SearchItem.Header2>,
        createViewHolder: (LayoutInflater, ViewGroup) -> ClearHistoryViewHolder,
        areItemsTheSame: (SearchItem.Header2, SearchItem.Header2) -> Boolean,
        areContentsTheSame: (SearchItem.Header2, SearchItem.Header2) -> Boolean,
        layoutId: Int
    ) : TypedListViewHolderFactory<SearchItem.Header2>(
        itemClass,
        createViewHolder,
        areItemsTheSame,
        areContentsTheSame,
        layoutId
    )
}
