package category.adapter

import app.categories3.CategoriesEvent

/** Treats two category items as the same item when their categories share an id.  */
internal object CategoryDiffCallback : (CategoriesEvent.Item, CategoriesEvent.Item) -> Boolean {
    /**
     * Only the id is compared, so a renamed or recounted category still counts as the same item.
     */
    override fun invoke(old: CategoriesEvent.Item, new: CategoriesEvent.Item): Boolean {
        val oldCategory = old.category
        return oldCategory.id == new.category.id
    }
}
