package adapter

import app.list.BindableViewHolder
import app.list.BindingViewHolder
import app.list.ListItem
import androidx.core.view.isVisible
import categories.CategoryViewState.SelectedCategoryItem
import ui.binding2.SelectableItemBinding

class ActionViewHolder(

    binding: t2.a_2,

) : BindingViewHolder<SelectableItemBinding>(binding) {

    override fun bind(item: ListItem) {
        // Throws ClassCastException for any other item type.
        item as SelectedCategoryItem

        // Always marked selected, whatever the item holds.
        binding.layout.isSelected = true

        // Shown only while isOfferEdition is true and hidden otherwise, so recycled rows never
        // keep it.
        binding.editUnavailableMessage.isVisible = item.isOfferEdition

        val icon = binding.icon
        val imageLoader = D3.a_2.a(icon.context)
        val request = O3.g_2.a_2(icon.context)
        request.c = item.iconUrl
        request.f(icon)
        request.D = 2131231035
        request.E = null
        imageLoader.c(request.a())

        with(binding.title) {
            text = item.name
        }
    }

    /**
     * Passes every argument straight to BindableViewHolder; the caller picks item class, creator
     * and callbacks.
     */
    class ActionDelegate(
        itemClass: Class<*>,
        createHolder: Function2<*, *, *>,
        areItemsSame: Function2<*, *, *>,
        extra: Function2<*, *, *>?,
        flags: Int
    ) : BindableViewHolder<SelectedCategoryItem>(itemClass, createHolder, areItemsSame, extra, flags)

}
