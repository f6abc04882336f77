/*
 * Builds an ExploreSuggestionViewHolder by inflating its binding and handing the holder both
 * callbacks given at construction. Its function type matches the createViewHolder parameter of
 * ExploreSuggestionViewHolder.Factory.
 */
package app.search.suggestions

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ExploreSuggestionBinding
import pl.ixdavia.android.lokalnie.search.presentation.SuggestionRemoveHandler
import pl.ixdavia.android.lokalnie.search.presentation.SuggestionSelectHandler

class ExploreSuggestionViewFactory(
    private val onSuggestionSelected: SuggestionSelectHandler,
    private val onExploreSuggestionClicked: SuggestionRemoveHandler
) : (LayoutInflater, ViewGroup) -> ExploreSuggestionViewHolder {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ExploreSuggestionViewHolder {
        // Passing false leaves the view unattached: parent only supplies layout params, and the
        // list attaches the row itself later.
        val binding = ExploreSuggestionBinding.inflate(inflater, parent, false)
        return ExploreSuggestionViewHolder(binding, onSuggestionSelected, onExploreSuggestionClicked)
    }
}
