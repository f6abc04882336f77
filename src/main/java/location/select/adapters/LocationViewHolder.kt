/*
 * Binds a last-selected location into an image card and supplies the list delegate that creates
 * these holders. The delegate hands its selection callback to every holder it builds. It pairs the
 * holders with the slug-based identity check and the isSelected-based content check, so toggling
 * selection on the same slug rebinds the existing card.
 */
package location.select.adapters

import androidx.core.view.isVisible
import location.select.adapters.BindingViewHolder
import app.list.TypedListViewHolderFactory
import app.viewbinding.ImageCardBinding
import location.select.LocationSelectItem

internal class LocationViewHolder(
    binding: ImageCardBinding,
    private val onSelectLocation: (LocationSelectItem.LocationItem.LocationLastSelectedItem) -> Unit,
) : BindingViewHolder<ImageCardBinding, LocationSelectItem.LocationItem.LocationLastSelectedItem>(binding) {

    override fun bind(item: LocationSelectItem.LocationItem.LocationLastSelectedItem) {
        // The listener captures this bound item, so each rebind replaces it and a click reports
        // the item currently shown.
        binding.selectableLayout.setOnClickListener { onSelectLocation(item) }
        binding.captionText.text = item.name
        // isVisible hides the check with GONE, so an unselected card leaves no space for the icon.
        binding.iconCheck.isVisible = item.isSelected
        binding.selectableLayout.isSelected = item.isSelected
    }

    class LocationDelegate(
        onSelectLocation: (LocationSelectItem.LocationItem.LocationLastSelectedItem) -> Unit,
    ) : TypedListViewHolderFactory<LocationSelectItem.LocationItem.LocationLastSelectedItem>(
        viewHolderClass = LocationViewHolder::class.java,
        createViewHolder = { inflater, parent ->
            LocationViewHolder(
                binding = ImageCardBinding.inflate(inflater, parent),
                onSelectLocation = onSelectLocation,
            )
        },
        areItemsTheSame = LocationIdComparator,
        areContentsTheSame = LocationContentComparator,
    ) {
        lateinit var selectLocationListener: (LocationSelectItem.LocationItem.LocationLastSelectedItem) -> Unit
    }
}
