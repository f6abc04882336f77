/*
 * Shows one address suggestion as a card with a title, an optional subtitle and a click action. It
 * also declares the list factory entry that pairs the suggestion item type with
 * SuggestionViewHolderFactory. Holders are reused, so bind rewrites every view and the listener
 * for each new item.
 */
package suggestions

import app.addresssearch2.AddressSearchUiAction.AddressSuggestion as SuggestionSelected
import android.view.View
import app.addresssearch.AddressSearchSuggestion
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.ui.binding.SimpleCardBinding

class SuggestionViewHolder(
    binding: SimpleCardBinding,
    internal val onSuggestionSelected: (AddressSearchSuggestion) -> Unit
) : BindingViewHolder<SimpleCardBinding>(binding) {

    /**
     * The item must be an AddressSuggestion action; any other ListItem throws ClassCastException
     * here.
     */
    override fun bind(item: ListItem) {
        (item as SuggestionSelected).run {
            with(binding) {
                titleView.text = addressSuggestion.name
                subtitleView.run {
                    addressSuggestion.description.run {
                        // A null description hides the subtitle and also clears its text, so a
                        // recycled card never shows an earlier item's description.
                        visibility = if (this != null) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        text = this
                    }
                }
                // The listener is replaced on every bind, so a click reports the suggestion
                // currently shown.
                cardView.setOnClickListener { onSuggestionSelected(addressSuggestion) }
            }
        }
    }

    /**
     * Registers this holder for SuggestionSelected items, building each one with the given
     * factory.
     */
    class SuggestionAdapterDelegate(
        viewHolderClass: Class<*>,
        viewHolderFactory: SuggestionViewHolderFactory,
    ) : TypedListViewHolderFactory<SuggestionSelected>(
        viewHolderClass,
        viewHolderFactory,
        null,
        null,
        0
    )
}
