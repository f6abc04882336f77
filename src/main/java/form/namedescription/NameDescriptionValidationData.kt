/*
 * Inputs for name and description validation; the name and description may be null.
 */
package form.namedescription

data class NameDescriptionValidationData(
    val name: String?,
    val description: String?,
    val offerType: String
)
