/*
 * Data returned with a successful submit, carried by FormResult.Success.
 */
package app.form

data class SubmitFormSuccessMetadata(
    val id: String,
    val slug: String,
    val itemUrl: String,
    val offerFormCoinsPromo: OfferFormCoinsPromo?,
    val shouldShowSmartLanralix: Boolean
)
