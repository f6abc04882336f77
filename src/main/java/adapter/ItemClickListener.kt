/*
 * Turns a click on a category row into a CategoryActionData built from the bound item and hands it
 * to the holder's performAction callback.
 */
package adapter

import android.view.View
import categories.CategoryActionData
import categories.CategoryViewState.BaseCategoryItem

class ItemClickListener(

    val holder: ItemViewHolder,

    val item: BaseCategoryItem

) : View.OnClickListener {

    override fun onClick(v: View) {

        // breadcrumbs receives item.name, the same value as title, whereas SelectableViewHolder
        // passes the item's own breadcrumbs field.
        val action = CategoryActionData(

            id = item.id,

            title = item.name,

            breadcrumbs = item.name,

            iconUrl = item.iconUrl,

            supportedOfferFormType = item.supportedOfferFormType,

            supportedFormsOfSale = item.supportedFormsOfSale,

            hasSubcategories = item.hasSubcategories,

            isSupported = item.isSupported,

        )

        holder.performAction(action)
    }
}
