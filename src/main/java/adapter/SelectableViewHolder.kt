/*
 * Binds a SuggestedCategoryItem into a selectable card. On click it builds a CategoryActionData
 * from the item and passes it to performAction. It also loads the icon with Coil, sets the title
 * and mirrors isSelected on both the selected mark and the SelectableLayout. SelectableDelegate
 * registers this holder for SuggestedCategoryItem, using SelectableCardCreator and id-based
 * diffing.
 */
package adapter

import app.list.BindableViewHolder
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import coil.imageLoader
import coil.request.ImageRequest
import androidx.core.view.isInvisible
import categories.CategoryActionData
import categories.CategoryViewState.SuggestedCategoryItem
import ui.binding2.SelectableBinding

class SelectableViewHolder(

    binding: SelectableBinding,

    val performAction: (CategoryActionData) -> Unit

) : BindingViewHolder<SelectableBinding>(binding) {

    override fun bind(item: ListItem) {

        item as SuggestedCategoryItem

        // The lambda captures the item cast for this bind, and every bind replaces the listener,
        // so a click on a recycled card acts on its current item.
        itemView.setOnClickListener {

            val action = CategoryActionData(
                id = item.id,
                title = item.name,
                breadcrumbs = item.breadcrumbs,
                iconUrl = item.iconUrl,
                supportedOfferFormType = item.supportedOfferFormType,
                supportedFormsOfSale = item.supportedFormsOfSale,
                hasSubcategories = false,
                isSupported = item.isSupported,
            )

            performAction(action)
        }

        val icon = binding.icon
        val imageLoader = icon.context.imageLoader
        val request = ImageRequest.Builder(icon.context)
        request.data(item.iconUrl)
        request.target(icon)
        request.placeholder(2131231035)
        imageLoader.enqueue(request.build())

        with(binding.title) {
            text = item.name
        }

        // isInvisible keeps the mark's space in the layout when it is hidden, so the title does
        // not shift as selection changes.
        binding.selected.isInvisible = !item.isSelected
        // Set on every bind, so a recycled card drops a selected state left by its previous item.
        binding.check.isSelected = item.isSelected

    }

    class SelectableDelegate(

        performAction: (CategoryActionData) -> Unit

    ) : TypedListViewHolderFactory<SuggestedCategoryItem>(SelectableViewHolder::class.java, SelectableCardCreator(performAction), SelectableDiffCallback) {

        lateinit var onAction: (CategoryActionData) -> Unit
    }

}
