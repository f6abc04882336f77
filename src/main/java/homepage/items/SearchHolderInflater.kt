/*
 * Builds a SearchViewHolder from the search_item layout and hands it the search-click navigation
 * handler. SearchAdapterFactory supplies this inflater to TypedListViewHolderFactory.
 */
package homepage.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.databinding.SearchItemBinding
import pl.ixdavia.android.lokalnie.homepage.presentation.NavigateHandler

internal class SearchHolderInflater(private val onSearchClick: NavigateHandler) :
    (LayoutInflater, ViewGroup) -> SearchViewHolder {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        SearchViewHolder(
            SearchItemBinding.bind(
                inflater.inflate(R.layout.search_item, parent, false)
            ).also { binding -> (binding.root.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true },
            onSearchClick
        )
}
