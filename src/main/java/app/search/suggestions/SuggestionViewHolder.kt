/*
 * Shows one search history row with its phrase, an optional category label, a delete button and a
 * tappable root. bind casts the item to SearchItem.SuggestionHistory and sets new listeners on
 * each call, capturing the current suggestion so a recycled row acts on its latest data. The
 * delete tap runs onDeleteSuggestionClicked through DataClickListener, and a tap on the rest of
 * the row runs onSuggestionSelected through DelegatingClickListener.
 */
package app.search.suggestions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.viewbinding.SuggestionBinding
import search.model.SearchItem
import search.tracking.SearchSuggestion

class SuggestionViewHolder(
    binding: SuggestionBinding,
    val onSuggestionSelected: (SearchSuggestion) -> Unit,
    val onDeleteSuggestionClicked: (SearchSuggestion) -> Unit
) : BindingViewHolder(binding) {
    override fun bind(item: ListItem) {
        item as SearchItem.SuggestionHistory
        with(binding as SuggestionBinding) {
            val suggestion = item.data
            phrase.text = suggestion.phrase
            category.apply {
                isVisible = suggestion.category != null
                // formatted category label
                text = suggestion.category?.run { itemView.resources.getString(2131952432, name) }
            }
            deleteButton.setOnClickListener(DataClickListener(this@SuggestionViewHolder, suggestion))
            // Kind 0 makes DelegatingClickListener cast the holder back to SuggestionViewHolder
            // and the payload to SearchSuggestion.
            root.setOnClickListener(DelegatingClickListener(this@SuggestionViewHolder, suggestion, 0))
        }
    }

    /**
     * Ties this holder to SearchItem.SuggestionHistory items, passing every argument to
     * TypedListViewHolderFactory unchanged.
     */
    class Factory(
        itemClass: Class<SearchItem.SuggestionHistory>,
        createViewHolder: (LayoutInflater, ViewGroup) -> SuggestionViewHolder,
        areItemsTheSame: (SearchItem.SuggestionHistory, SearchItem.SuggestionHistory) -> Boolean,
        areContentsTheSame: (SearchItem.SuggestionHistory, SearchItem.SuggestionHistory) -> Boolean,
        layoutId: Int
    ) : TypedListViewHolderFactory<SearchItem.SuggestionHistory>(
        itemClass,
        createViewHolder,
        areItemsTheSame,
        areContentsTheSame,
        layoutId
    )
}
