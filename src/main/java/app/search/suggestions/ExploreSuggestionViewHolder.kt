/*
 * Shows one explore suggestion row with its phrase, an optional category label and two tap
 * targets. bind casts the item to SearchItem.Suggestion, fills the views and sets fresh listeners
 * that capture the current suggestion, so a recycled row acts on what it last bound. A tap on the
 * explore button goes through SuggestionActionListener to onExploreSuggestionClicked. A tap on the
 * rest of the row goes through SuggestionSelectListener to onSuggestionSelected.
 */
package app.search.suggestions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.viewbinding.ExploreSuggestionBinding
import search.model.SearchItem
import search.tracking.SearchSuggestion

class ExploreSuggestionViewHolder(
    binding: ExploreSuggestionBinding,
    val onSuggestionSelected: (SearchSuggestion) -> Unit,
    val onExploreSuggestionClicked: (SearchSuggestion) -> Unit
) : BindingViewHolder(binding) {
    override fun bind(item: ListItem) {
        item as SearchItem.Suggestion
        with(binding as ExploreSuggestionBinding) {
            val searchSuggestion = item.data
            phrase.text = searchSuggestion.phrase
            category.apply {
                // With a null category the label is hidden and its text set to null, so no stale
                // text from a recycled row remains.
                isVisible = searchSuggestion.category != null
                // formatted category label
                text =
                    searchSuggestion.category?.run { itemView.resources.getString(2131952432, name) }
            }
            // Kind 0 tells both listeners that the holder is this class and the payload a
            // SearchSuggestion; their casts rely on it.
            exploreButton.setOnClickListener(SuggestionActionListener(this@ExploreSuggestionViewHolder, searchSuggestion, 0))
            root.setOnClickListener(SuggestionSelectListener(this@ExploreSuggestionViewHolder, searchSuggestion, 0))
        }
    }

    /**
     * Ties this holder to SearchItem.Suggestion items; all arguments go to
     * TypedListViewHolderFactory unchanged.
     */
    class Factory(
        itemClass: Class<SearchItem.Suggestion>,
        createViewHolder: (LayoutInflater, ViewGroup) -> ExploreSuggestionViewHolder,
        areItemsTheSame: (SearchItem.Suggestion, SearchItem.Suggestion) -> Boolean,
        areContentsTheSame: (SearchItem.Suggestion, SearchItem.Suggestion) -> Boolean,
        layoutId: Int
    ) :
        TypedListViewHolderFactory<SearchItem.Suggestion>(
            itemClass, createViewHolder, areItemsTheSame,
            areContentsTheSame, layoutId
        )
}
