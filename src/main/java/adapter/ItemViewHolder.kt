/*
 * Binds a BaseCategoryItem into a category row. Each bind sets a fresh click listener carrying
 * this item, starts a Coil icon load, sets the title with an optional end drawable and hides the
 * divider on the last item. ItemDelegate registers this holder for BaseCategoryItem, using
 * ItemViewCreator bound to performAction and id-based diffing.
 */
package adapter

import app.list.BindableViewHolder
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import coil.imageLoader
import coil.request.ImageRequest
import androidx.core.view.isGone
import categories.CategoryActionData
import categories.CategoryViewState.BaseCategoryItem
import ui.binding2.ItemLayoutBinding

class ItemViewHolder(

    binding: ItemLayoutBinding,

    val performAction: (CategoryActionData) -> Unit

) : BindingViewHolder<ItemLayoutBinding>(binding) {

    override fun bind(item: ListItem) {

        item as BaseCategoryItem

        // A new listener is set on every bind, so a recycled row reports the item it now shows
        // rather than an earlier one.
        itemView.setOnClickListener(ItemClickListener(this, item))

        val icon = binding.icon
        val imageLoader = icon.context.imageLoader
        val request = ImageRequest.Builder(icon.context)
        request.data(item.iconUrl)
        request.target(icon)
        request.placeholder(2131231035)
        imageLoader.enqueue(request.build())

        with(binding.title) {

            text = item.name

            // When there are no subcategories, 0 clears the end drawable, so a recycled row loses
            // an indicator left by a previous item.
            val end = if (item.hasSubcategories) 2131230955 else 0

            setCompoundDrawablesWithIntrinsicBounds(0, 0, end, 0)

        }

        // Only the last item hides its divider; every other row shows it again, because isGone is
        // set on each bind.
        binding.divider.isGone = item.isItemLast
    }

    class ItemDelegate(

        performAction: (CategoryActionData) -> Unit

    ) : TypedListViewHolderFactory<BaseCategoryItem>(ItemViewHolder::class.java, ItemViewCreator(performAction), ItemDiffCallback) {

        lateinit var onAction: (CategoryActionData) -> Unit
    }

}
