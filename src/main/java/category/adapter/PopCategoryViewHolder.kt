/*
 * Binds a CategoriesEvent.PopCategory entry to a button. The button's label is a formatted
 * resource string built around a category name, and a click sends the entry's possibly null
 * category to the callback. PopCategoryDelegate pairs this holder with the PopCategory item type.
 */
package category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.categories3.CategoriesEvent
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.viewbinding.ButtonCardBinding
import pl.ixdavia.android.lokalnie.categories.domain.model.Category

internal class PopCategoryViewHolder(
    binding: ButtonCardBinding,
    private val popCategoryClick: (Category?) -> Unit,
) : BindingViewHolder<ButtonCardBinding>(binding) {

    override fun bind(item: ListItem) {
        item as CategoriesEvent.PopCategory

        val itemCardBinding = this.binding as ButtonCardBinding
        // When item.category is null, a fixed resource string replaces the name so the label can
        // still be formatted, but the click still passes null.
        val parentCategoryName =
            item.category?.name
                ?: itemView.resources.getString(2131951712)
        itemCardBinding.actionButton.text =
            itemView.resources.getString(
                2131951711,
                parentCategoryName,
            )
        itemCardBinding.actionButton.setOnClickListener {
            popCategoryClick(item.category)
        }
    }

    internal class PopCategoryDelegate(
        viewHolderClass: Class<PopCategoryViewHolder>,
        createViewHolder: (LayoutInflater, ViewGroup) -> PopCategoryViewHolder,
    ) : TypedListViewHolderFactory<CategoriesEvent.PopCategory>(
        viewHolderClass,
        createViewHolder,
    )
}
