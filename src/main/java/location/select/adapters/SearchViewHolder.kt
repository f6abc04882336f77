/*
 * Shows the no-location entry as a card with an input field that triggers a search callback when
 * tapped. It also supplies the delegate that inflates this card for the list.
 */
package location.select.adapters

import location.select.adapters.BindingViewHolder
import app.list.TypedListViewHolderFactory
import app.viewbinding.CardWithInputBinding
import location.select.LocationSelectItem
import pl.ixdavia.android.lokalnie.R

internal class SearchViewHolder(
    binding: CardWithInputBinding,
    private val onSearchClick: () -> Unit,
) : BindingViewHolder<CardWithInputBinding, LocationSelectItem.NoLocationItem>(binding) {

    override fun bind(data: LocationSelectItem.NoLocationItem) {
        // No field of the item is read, so every bind only re-attaches the same callback.
        binding.inputEditText.setOnClickListener { onSearchClick() }
    }

    /**
     * Inflates card_with_input with attachToRoot false so the list attaches the view itself. No
     * comparators are passed, so the factory's defaults decide identity and content equality.
     */
    class SearchDelegate(
        onSearchClick: () -> Unit
    ) : TypedListViewHolderFactory<LocationSelectItem.NoLocationItem>(
        viewHolderClass = SearchViewHolder::class.java,
        createViewHolder = { inflater, parent ->
            SearchViewHolder(
                binding = CardWithInputBinding.bind(
                    inflater.inflate(R.layout.card_with_input, parent, false)
                ),
                onSearchClick = onSearchClick,
            )
        },
    ) {
        lateinit var searchClickListener: () -> Unit
    }
}
