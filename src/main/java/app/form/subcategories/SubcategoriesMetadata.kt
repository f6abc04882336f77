/*
 * Carries the text for two alerts: an unsupported-category alert with abort and redirect actions
 * plus its redirect URL, and a warning that changing category loses data.
 */
package app.form.subcategories

data class SubcategoriesMetadata(
    val unsupportedCategoryAlertAbortActionTitle: String,
    val unsupportedCategoryAlertMessage: String,
    val unsupportedCategoryAlertRedirectActionTitle: String,
    val unsupportedCategoryAlertTitle: String,
    val unsupportedCategoryRedirectUrl: String,
    val categoryChangeDataLossAlertMessage: String,
    val categoryChangeDataLossAlertAbortActionTitle: String,
    val categoryChangeDataLossAlertConfirmActionTitle: String
)
