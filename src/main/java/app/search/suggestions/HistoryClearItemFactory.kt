/*
 * Inflates a card-with-button binding without attaching it to parent and wraps it in a
 * ClearHistoryViewHolder whose button tap invokes onClearHistory. Its function type matches the
 * createViewHolder parameter of ClearHistoryViewHolder.Factory.
 */
package app.search.suggestions

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.CardWithButtonBinding
import pl.ixdavia.android.lokalnie.search.presentation.InitialLoader

class HistoryClearItemFactory(
    private val onClearHistory: InitialLoader
) : (LayoutInflater, ViewGroup) -> ClearHistoryViewHolder {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ClearHistoryViewHolder {
        val binding = CardWithButtonBinding.inflate(inflater, parent, false)
        return ClearHistoryViewHolder(binding, onClearHistory)
    }
}
