/*
 * Builds a GreetingViewHolder from the greeting_item layout and hands it the smart-badge click
 * handler. GreetingAdapterFactory passes an instance of this inflater to
 * TypedListViewHolderFactory.
 */
package homepage.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.databinding.GreetingItemBinding
import pl.ixdavia.android.lokalnie.homepage.presentation.UrlActionHandler

class GreetingHolderInflater(private val onSmartBadgeClick: UrlActionHandler) :
    (LayoutInflater, ViewGroup) -> GreetingViewHolder {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        GreetingViewHolder(
            GreetingItemBinding.bind(
                inflater.inflate(R.layout.greeting_item, parent, false)
            ).also { binding -> (binding.root.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true },
            onSmartBadgeClick
        )
}
