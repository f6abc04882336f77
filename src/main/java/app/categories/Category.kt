/*
 * Describes one category: its identity, display data, place in the tree, supported sale forms and
 * visibility.
 */
package app.categories

data class Category(
        val id: String,
        val name: String,
        val iconUrl: String?,
        val breadcrumbs: String,
        val hasSubcategories: Boolean,
        val supportedFormsOfSale: Set<String>,
        val supportedOfferFormType: String,
        val isHidden: Boolean
)
