/*
 * Shows the homepage search row and forwards taps on its text view to a navigation callback.
 * SearchAdapterFactory binds this holder to HomepageItem.EmptyItem.
 */
package homepage.items

import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import pl.ixdavia.android.lokalnie.databinding.SearchItemBinding
import pl.ixdavia.android.lokalnie.homepage.presentation.NavigateHandler
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem

class SearchViewHolder(
    binding: SearchItemBinding,
    private val onSearchClick: () -> Unit
) : BindingViewHolder<SearchItemBinding>(binding) {

    override fun bind(item: ListItem) {
        // The cast only checks the item type, because EmptyItem carries nothing used here; any
        // other item throws ClassCastException.
        with(item as HomepageItem.EmptyItem) {
            binding.text.setOnClickListener { onSearchClick() }
        }
    }

    data class SearchAdapterFactory(val onSearchClick: NavigateHandler) :
            TypedListViewHolderFactory<HomepageItem.EmptyItem>(SearchViewHolder::class.java,
                    SearchHolderInflater(onSearchClick)
            )
}
