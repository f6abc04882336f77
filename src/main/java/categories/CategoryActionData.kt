/*
 * A value object that carries one category's id, title, breadcrumbs, optional icon, offer form
 * type, forms of sale and two flags, and can be passed as a Java Serializable. Its equals,
 * hashCode and toString are written by hand, and each of them covers all eight properties. Because
 * equals and hashCode compare the same fields, two equal instances always produce the same hash.
 */
package categories

/**
 * Unlike a data class, this class offers no copy or component functions, so any change means
 * building a new instance with all eight arguments.
 */
class CategoryActionData(
    val id: String,
    val title: String,
    val breadcrumbs: String,
    val iconUrl: String?,
    val supportedOfferFormType: String,
    val supportedFormsOfSale: Set<String>,
    val hasSubcategories: Boolean,
    val isSupported: Boolean
) : java.io.Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryActionData) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (hasSubcategories != other.hasSubcategories) return false
        if (breadcrumbs != other.breadcrumbs) return false
        if (iconUrl != other.iconUrl) return false
        // Set equality ignores element order, so the same forms of sale in a different order still
        // count as equal.
        if (supportedFormsOfSale != other.supportedFormsOfSale) return false
        if (supportedOfferFormType != other.supportedOfferFormType) return false
        if (isSupported != other.isSupported) return false

        return true
    }

    /**
     * Each field is folded in with the usual multiply-by-31 step. A null iconUrl adds 0, and each
     * Boolean adds 1 or 0, so the hash changes whenever either flag changes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (hasSubcategories) 1 else 0)
        result = 31 * result + breadcrumbs.hashCode()
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + supportedFormsOfSale.hashCode()
        result = 31 * result + supportedOfferFormType.hashCode()
        result = 31 * result + (if (isSupported) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CategoryActionData(id=$id, title=$title, hasSubcategories=$hasSubcategories, breadcrumbs=$breadcrumbs, iconUrl=$iconUrl, supportedFormsOfSale=$supportedFormsOfSale, supportedOfferFormType=$supportedOfferFormType, isSupported=$isSupported)"
    }
}
