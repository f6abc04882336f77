/*
 * Creates a SuggestionViewHolder by inflating a fresh SimpleCardBinding for the parent without
 * attaching it, and hands every holder the same click listener.
 */
package suggestions

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.SimpleCardBinding
import pl.ixdavia.android.lokalnie.pickuppoint.addresssearch.presentation.SuggestionClickListener

class SuggestionViewHolderFactory(
    private val onSuggestionSelected: SuggestionClickListener
) : (LayoutInflater, ViewGroup) -> SuggestionViewHolder {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): SuggestionViewHolder {
        val binding = SimpleCardBinding.inflate(inflater, parent, false)
        return SuggestionViewHolder(binding, onSuggestionSelected)
    }
}
