/*
 * Describes one subcategory: its display fields, whether it has children, a hidden flag, and the
 * sale forms and offer form type it supports.
 */
package app.form.subcategories

data class Subcategory(
    val id: String,
    val name: String,
    val iconUrl: String?,
    val breadcrumbs: String,
    val hasSubcategories: Boolean,
    val supportedFormsOfSale: Set<String>,
    val supportedOfferFormType: String,
    val isHidden: Boolean
)
