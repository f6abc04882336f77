/*
 * List entry for one subcategory with hand-written hashCode and toString over all nine properties,
 * so isItemLast takes part in both.
 */
package subcategories

import app.list.ListItem

data class SubcategoryItem(
    val id: String,
    val name: String,
    val iconUrl: String?,
    val breadcrumbs: String,
    val supportedOfferFormType: String,
    val supportedFormsOfSale: Set<String>,
    val hasSubcategories: Boolean,
    val isSupported: Boolean,
    val isItemLast: Boolean
) : ListItem {

    // Hash and string form follow the field order, not the constructor order.
    override fun hashCode(): Int {
        // Example: two items that differ only in isItemLast have hashes that differ by exactly 1,
        // since that flag is added last without a further multiplication by 31.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // A null iconUrl contributes 0 to the hash.
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + breadcrumbs.hashCode()
        result = 31 * result + (if (hasSubcategories) 1 else 0)
        // A set's hash is the sum of its element hashes, so element order inside
        // supportedFormsOfSale does not matter.
        result = 31 * result + supportedFormsOfSale.hashCode()
        result = 31 * result + supportedOfferFormType.hashCode()
        result = 31 * result + (if (isSupported) 1 else 0)
        result = 31 * result + (if (isItemLast) 1 else 0)
        return result
    }

    /**
     * Lists every property, so a changed position or flag shows up in logged output.
     */
    override fun toString(): String =
        "SubcategoryItem(id=$id, name=$name, iconUrl=$iconUrl, breadcrumbs=$breadcrumbs, " +
            "hasSubcategories=$hasSubcategories, supportedFormsOfSale=$supportedFormsOfSale, " +
            "supportedOfferFormType=$supportedOfferFormType, isSupported=$isSupported, " +
            "isItemLast=$isItemLast)"
}
