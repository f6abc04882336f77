/*
 * Binds the whole-Poland entry into the same image card used for locations, and supplies the
 * delegate that creates these holders with a selection callback. The caption comes from a string
 * resource rather than the item. Only a content comparator based on isSelected is passed, so
 * identity checks fall to the factory's default.
 */
package location.select.adapters

import androidx.core.view.isInvisible
import location.select.adapters.BindingViewHolder
import app.list.TypedListViewHolderFactory
import app.viewbinding.ImageCardBinding
import location.select.LocationSelectItem
import pl.ixdavia.android.lokalnie.R

internal class SelectionViewHolder(
    binding: ImageCardBinding,
    private val onSelectLocation: (LocationSelectItem.LocationItem.LocationWholePolandItem) -> Unit,
) : BindingViewHolder<ImageCardBinding, LocationSelectItem.LocationItem.LocationWholePolandItem>(binding) {

    override fun bind(item: LocationSelectItem.LocationItem.LocationWholePolandItem) {
        binding.selectableLayout.setOnClickListener { onSelectLocation(item) }
        // The caption is always the fixed resource text, whatever the item holds.
        binding.captionText.text = itemView.context.getString(R.string.poland)
        // isInvisible keeps the check icon's space when hidden, unlike the location card's
        // isVisible, so the caption keeps its position across selection changes.
        binding.iconCheck.isInvisible = !item.isSelected
        binding.selectableLayout.isSelected = item.isSelected
    }

    class SelectionDelegate(
        onSelectLocation: (LocationSelectItem.LocationItem.LocationWholePolandItem) -> Unit
    ) : TypedListViewHolderFactory<LocationSelectItem.LocationItem.LocationWholePolandItem>(
        viewHolderClass = SelectionViewHolder::class.java,
        createViewHolder = { inflater, parent ->
            SelectionViewHolder(
                binding = ImageCardBinding.inflate(inflater, parent),
                onSelectLocation = onSelectLocation,
            )
        },
        areContentsTheSame = SelectionContentComparator,
    ) {
        lateinit var selectLocationListener: (LocationSelectItem.LocationItem.LocationWholePolandItem) -> Unit
    }
}
