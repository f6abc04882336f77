package adapter

import app.list.BindableViewHolder
import app.list.BindingViewHolder
import app.list.ListItem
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

        // Set on every bind, so the lambda captures the item currently shown by a recycled view.
        itemView.setOnClickListener {

            // Path takes the breadcrumbs, and allowSubcategories is always false for these items.
            val action = CategoryActionData(
                id = item.id,
                name = item.name,
                path = item.breadcrumbs,
                icon = item.iconUrl,
                formType = item.supportedOfferFormType,
                forms = item.supportedFormsOfSale,
                allowSubcategories = false,
                formSupported = item.isSupported,
            )

            performAction(action)
        }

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

        // Invisible rather than gone keeps the mark's space, so the row does not shift when
        // selection toggles.
        binding.selected.isInvisible = !item.isSelected
        binding.check.isSelected = item.isSelected

    }

    class SelectableDelegate(

        performAction: (CategoryActionData) -> Unit

    ) : BindableViewHolder<SuggestedCategoryItem>(SelectableViewHolder::class.java, SelectableCardCreator(performAction), SelectableDiffCallback) {

        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var onAction: (CategoryActionData) -> Unit
    }

}
