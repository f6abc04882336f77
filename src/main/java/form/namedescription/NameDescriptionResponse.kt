/*
 * Server-provided settings for the name field, namely its title, hint and length limits with their
 * error messages, plus the default offer type.
 */
package form.namedescription

import app.form.SuggestedCategoriesLimit

data class NameDescriptionResponse(
    val defaultOfferType: String,
    val nameFieldTitle: String,
    val nameFieldMaxLength: SuggestedCategoriesLimit?,
    val nameFieldMinLength: SuggestedCategoriesLimit?,
    val nameFieldMinLengthErrorMessage: String,
    val nameFieldMaxLengthErrorMessage: String,
    val nameFieldHint: String
)
