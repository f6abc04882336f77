/*
 * Holds one listing category with its breadcrumb path, supported forms of sale and offer form
 * type; toString prints it under the label Category.
 */
package app.listing.model

data class Category2(
    val id: String,
    val name: String,
    val iconUrl: String?,
    val breadcrumbs: List<String>,
    val supportedFormsOfSale: Set<String>,
    val supportedOfferFormType: String
) {
    override fun toString(): String {
        return "Category(id=$id, name=$name, iconUrl=$iconUrl, breadcrumbs=$breadcrumbs, " +
            "supportedFormsOfSale=$supportedFormsOfSale, supportedOfferFormType=$supportedOfferFormType)"
    }
}
