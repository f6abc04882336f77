/*
 * Binds a selected-category item into a selectable card and supplies a factory type for
 * registering such holders. bind casts the item, always marks the layout selected and shows the
 * edit-unavailable message only when isOfferEdition is true. It then starts an asynchronous Coil
 * icon load and shows the item's breadcrumbs as the title. ActionDelegate adds no behaviour of its
 * own, so the caller must supply the item class, holder creator and diff callbacks.
 */
package adapter

import app.list.BindableViewHolder
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import coil.imageLoader
import coil.request.ImageRequest
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import categories.CategoryViewState.SelectedCategoryItem
import ui.binding2.SelectableItemBinding

class ActionViewHolder(

    binding: SelectableItemBinding,

) : BindingViewHolder<SelectableItemBinding>(binding) {

    override fun bind(item: ListItem) {
        // The cast throws ClassCastException if the adapter routes any other ListItem type to this
        // holder.
        item as SelectedCategoryItem

        // Always true, so every row of this holder type is drawn in the selected state.
        binding.layout.isSelected = true

        binding.editUnavailableMessage.isVisible = item.isOfferEdition

        val icon = binding.icon
        val imageLoader = icon.context.imageLoader
        val request = ImageRequest.Builder(icon.context)
        request.data(item.iconUrl)
        request.target(icon)
        // Coil shows this placeholder until the request completes or if it fails.
        request.placeholder(2131231035)
        // enqueue returns at once, so bind finishes before the icon arrives.
        imageLoader.enqueue(request.build())

        with(binding.title) {
            text = item.breadcrumbs
        }
    }

    /**
     * Passes every argument straight to TypedListViewHolderFactory; the caller picks item class, creator
     * and callbacks.
     */
    class ActionDelegate(
        itemClass: Class<*>,
        createHolder: (LayoutInflater, ViewGroup) -> BindableViewHolder<*>,
        areItemsSame: ((SelectedCategoryItem, SelectedCategoryItem) -> Boolean)?,
        extra: ((SelectedCategoryItem, SelectedCategoryItem) -> Boolean)? = null,
        flags: Int = 0
    ) : TypedListViewHolderFactory<SelectedCategoryItem>(itemClass, createHolder, areItemsSame, extra, flags)

}
