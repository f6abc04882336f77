/*
 * Input pairing a required name with an untyped categoryId; neither field is optional.
 */
package app.schema

data class OfferFormProductsInput(
    val categoryId: Any,
    val name: String,
)
