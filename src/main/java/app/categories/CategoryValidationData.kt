/*
 * Groups a nullable category id, a required offer type and a nullable offer id.
 */
package app.categories

data class CategoryValidationData(
        val categoryId: String?,
        val offerType: String,
        val offerId: String?
)
