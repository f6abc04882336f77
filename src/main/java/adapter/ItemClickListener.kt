package adapter

import android.view.View
import categories.CategoryActionData
import categories.CategoryViewState.BaseCategoryItem

/**
 * Built on every bind, so a recycled row reports the item bound to it now.
 */
class ItemClickListener(

    val holder: ItemViewHolder,

    val item: BaseCategoryItem

) : View.OnClickListener {

    override fun onClick(v: View) {

        // The action copies the item's fields, so later changes to the item do not reach an action
        // already sent.
        val action = CategoryActionData(

            id = item.id,

            name = item.name,

            path = item.name,

            icon = item.iconUrl,

            formType = item.supportedOfferFormType,

            forms = item.supportedFormsOfSale,

            allowSubcategories = item.hasSubcategories,

            formSupported = item.isSupported,

        )

        holder.performAction(action)
    }
}
