/*
 * Binds the location filter item to a selectable card with a fixed subtitle, a title that shows
 * the chosen location or a prompt, and a selected highlight. A tap anywhere on the card runs the
 * click action. LocationDelegate connects the holder class, LocationHolderFactory and slug-based
 * identity to the typed list adapter.
 */
package app.filters.adapter

import androidx.core.view.isVisible
import app.filters.listing.FilterItem
import app.list.ItemBindingViewHolder as BindingViewHolder
import app.list.TypedListViewHolderFactory
import app.viewbinding.SelectableCardBinding
import pl.ixdavia.android.lokalnie.filters.R
import pl.ixdavia.android.lokalnie.filters.presentation.ResetFiltersAction

class LocationViewHolder(
        binding: SelectableCardBinding,
        private val onClickLocation: () -> Unit
) : BindingViewHolder<FilterItem.LocationItem, SelectableCardBinding>(binding) {

    override fun bind(item: FilterItem.LocationItem) {
        binding.subtitleText.text = itemView.resources.getString(R.string.location)
        binding.subtitleText.isVisible = true

        binding.selectableLayout.setOnClickListener {
            onClickLocation.invoke()
        }

        // A null title falls back to the select-location prompt. Otherwise the location is
        // formatted into the location_value string.
        binding.titleText.text = item.title?.let { location ->
            itemView.resources.getString(R.string.location_value, location)
        } ?: itemView.resources.getString(R.string.select_location)

        binding.selectableLayout.isSelected = item.isSelected
    }

    /**
     * Only an identity comparator is supplied. The constructor's click action goes straight into
     * the factory.
     */
    class LocationDelegate(
            onClickLocation: ResetFiltersAction
    ) : TypedListViewHolderFactory<FilterItem.LocationItem>(
            viewHolderClass = LocationViewHolder::class.java,
            createViewHolder = LocationHolderFactory(onClickLocation),
            areItemsTheSame = LocationIdentityComparator
    ) {

        var onClickLocation: (() -> Unit)? = null
    }
}
