/*
 * Creates a location card holder. It inflates the selectable card layout into the parent and
 * passes along the stored click action. LocationViewHolder accepts that action as its () -> Unit
 * parameter.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.SelectableCardBinding
import pl.ixdavia.android.lokalnie.filters.presentation.ResetFiltersAction

class LocationHolderFactory(
        private val onClickLocation: ResetFiltersAction
) : (LayoutInflater, ViewGroup) -> LocationViewHolder by {layoutInflater, parent ->
    val binding = SelectableCardBinding.inflate(layoutInflater, parent)
    LocationViewHolder(binding, onClickLocation)
}
