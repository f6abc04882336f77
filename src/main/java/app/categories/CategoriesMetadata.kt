/*
 * Carries category settings as flat fields: an optional cap on how many suggested categories are
 * returned, plus the texts and redirect URL for the unsupported-category alert and the texts for
 * the data-loss alert shown on category change.
 */
package app.categories

/**
 * The cap is nullable while every text is required; CategoryState declares its own nested type
 * with the same name, with grouped, defaulted fields.
 */
data class CategoriesMetadata(
        val categoryFieldSuggestedCategoriesMaxReturned: Int?,
        val unsupportedCategoryAlertAbortActionTitle: String,
        val unsupportedCategoryAlertMessage: String,
        val unsupportedCategoryAlertRedirectActionTitle: String,
        val unsupportedCategoryAlertTitle: String,
        val unsupportedCategoryRedirectUrl: String,
        val categoryChangeDataLossAlertMessage: String,
        val categoryChangeDataLossAlertAbortActionTitle: String,
        val categoryChangeDataLossAlertConfirmActionTitle: String
)
