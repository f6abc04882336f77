/*
 * Serializable data holder describing a subcategory, with hand-written hashCode and toString over
 * all nine properties.
 */
package subcategories

import java.io.Serializable

data class SubcategoryActionData(
    val id: String,
    val title: String,
    val breadcrumbs: String,
    val iconUrl: String?,
    val supportedOfferFormType: String,
    val supportedFormsOfSale: Set<String>,
    val hasSubcategories: Boolean,
    val isSupported: Boolean,
    val shouldReloadData: Boolean
) : Serializable {

    // Hash and string form follow the field order, not the constructor order.
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, with
        // booleans as 1 or 0 and a null iconUrl as 0. Reordering these lines changes hash values
        // but keeps them consistent with equals, which covers the same fields.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (hasSubcategories) 1 else 0)
        result = 31 * result + breadcrumbs.hashCode()
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        // A set's hash is the sum of its element hashes, so element order inside
        // supportedFormsOfSale does not affect the result.
        result = 31 * result + supportedFormsOfSale.hashCode()
        result = 31 * result + supportedOfferFormType.hashCode()
        result = 31 * result + (if (isSupported) 1 else 0)
        result = 31 * result + (if (shouldReloadData) 1 else 0)
        return result
    }

    /**
     * Changing this text does not affect equality or hashing.
     */
    override fun toString(): String =
        "SubcategoryActionData(id=$id, title=$title, hasSubcategories=$hasSubcategories, " +
            "breadcrumbs=$breadcrumbs, iconUrl=$iconUrl, supportedFormsOfSale=$supportedFormsOfSale, " +
            "supportedOfferFormType=$supportedOfferFormType, isSupported=$isSupported, " +
            "shouldReloadData=$shouldReloadData)"
}
