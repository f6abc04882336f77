/*
 * Seller listing server errors, each wrapping an AppError for snackbar or placeholder display.
 */
package seller

import app.core.error.AppError

sealed class SellerListingError : AppError.UnknownError.ServerError() {

    data class SnackbarError(val basicError: AppError) : SellerListingError()

    data class PlaceholderError(val basicError: AppError) : SellerListingError()
}
