/*
 * An AppError.UnknownError.ServerError subtype that carries an optional Throwable cause.
 */
package app.photo2

import app.core.error.AppError

data class PhotoCropFailure(val exception: Throwable?) : AppError.UnknownError.ServerError()
