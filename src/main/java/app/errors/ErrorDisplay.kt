package app.errors

import app.core.error.AppError

/**
 * The short error name sent with analytics events (the same as [toErrorName]).
 */
fun AppError.toDisplayMessage(): String? = toErrorName()
