/*
 * Two server-error variants for the following listing, each wrapping an underlying AppError, told
 * apart only by type.
 */
package app.following.listing

import app.core.error.AppError

sealed class FollowingError : AppError.UnknownError.ServerError() {
    data class PlaceholderError(val basicError: AppError) : FollowingError()
    data class SnackbarError(val basicError: AppError) : FollowingError()
}
