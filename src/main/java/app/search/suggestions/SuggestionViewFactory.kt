/*
 * Inflates a SuggestionBinding without attaching it to parent and builds a SuggestionViewHolder,
 * passing onSuggestionSelected first and onDeleteSuggestionClicked second, in the order the
 * holder's constructor expects. Its function type matches the createViewHolder parameter of
 * SuggestionViewHolder.Factory.
 */
package app.search.suggestions

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.SuggestionBinding
import pl.ixdavia.android.lokalnie.search.presentation.SuggestionOpenHandler
import pl.ixdavia.android.lokalnie.search.presentation.SuggestionSearchHandler

class SuggestionViewFactory(
    private val onSuggestionSelected: SuggestionSearchHandler,
    private val onDeleteSuggestionClicked: SuggestionOpenHandler
) : (LayoutInflater, ViewGroup) -> SuggestionViewHolder {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): SuggestionViewHolder {
        val binding = SuggestionBinding.inflate(inflater, parent, false)
        return SuggestionViewHolder(binding, onSuggestionSelected, onDeleteSuggestionClicked)
    }
}
