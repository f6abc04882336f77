package adapter

import app.list.BindableViewHolder
import app.list.BindingViewHolder
import app.list.ListItem
import androidx.core.view.isGone
import categories.CategoryActionData
import categories.CategoryViewState.BaseCategoryItem
import ui.binding2.ItemLayoutBinding

class ItemViewHolder(

    binding: ItemLayoutBinding,

    val performAction: (CategoryActionData) -> Unit

) : BindingViewHolder<ItemLayoutBinding>(binding) {

    override fun bind(item: ListItem) {

        // Throws ClassCastException if the delegate hands over any other item type.
        item as BaseCategoryItem

        // Replaced on every bind, so a recycled view acts on its current item.
        itemView.setOnClickListener(ItemClickListener(this, item))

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

            // Zero clears the end drawable, so a recycled row without subcategories keeps no stale
            // icon.
            val end = if (item.hasSubcategories) 2131230955 else 0

            setCompoundDrawablesWithIntrinsicBounds(0, 0, end, 0)

        }

        // The last item hides its divider; other items show it again.
        binding.divider.isGone = item.isItemLast
    }

    class ItemDelegate(

        performAction: (CategoryActionData) -> Unit

    ) : BindableViewHolder<BaseCategoryItem>(ItemViewHolder::class.java, ItemViewCreator(performAction), ItemDiffCallback) {

        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var onAction: (CategoryActionData) -> Unit
    }

}
