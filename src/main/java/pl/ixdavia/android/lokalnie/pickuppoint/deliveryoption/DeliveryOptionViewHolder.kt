/*
 * Binds one delivery option as a radio row. The option's name becomes the title, the radio button
 * shows whether the option is selected, and a tap anywhere on the row reports the option through
 * the supplied callback. The nested delegate registers this holder type with the typed list
 * machinery.
 */
package pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BindableViewHolder
import app.list.TypedListViewHolderFactory
import pl.ixdavia.android.lokalnie.navigation.model.DeliveryOption
import pickuppoint.deliveryoption.ui.DeliveryOptionItem
import app.ui.binding.RadioOptionBinding

class DeliveryOptionViewHolder(
    private val binding: RadioOptionBinding,
    private val onDeliveryOptionClick: (DeliveryOption) -> Unit,
) : BindableViewHolder<DeliveryOptionItem>(binding.root) {

    /**
     * Runs on every rebind, so the click listener is replaced each time and always reports the
     * item now bound, never one left over from a recycled row.
     */
    override fun bind(item: DeliveryOptionItem) {
        val optionBinding = binding as RadioOptionBinding
        optionBinding.titleView.text = item.deliveryOption.name
        optionBinding.radioButton.isChecked = item.isChecked
        optionBinding.root.setOnClickListener {
            onDeliveryOptionClick(item.deliveryOption)
        }
    }

    class DeliveryOptionAdapterDelegate(
        viewHolderClass: Class<DeliveryOptionViewHolder>,
        viewHolderFactory: (LayoutInflater, ViewGroup) -> BindableViewHolder<DeliveryOptionItem>,
        itemComparator: ((old: DeliveryOptionItem, new: DeliveryOptionItem) -> Boolean),
        changePayloadProvider: (
        (old: DeliveryOptionItem, new: DeliveryOptionItem) -> Any?
        )? = null,
    ) : TypedListViewHolderFactory<DeliveryOptionItem>(
        viewHolderClass,
        viewHolderFactory,
        itemComparator,
        null,
        0,
    )
}
