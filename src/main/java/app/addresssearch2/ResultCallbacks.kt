package app.addresssearch2

import app.core.result.Result

/** Runs action with the value of a success (the view model's onRight/onLeft chain); the result passes on unchanged. */
inline fun <L, R> Result<L, R>.onRight(action: (R) -> Unit): Result<L, R> = also { if (it is Result.Right) action(it.value) }

/** Runs action with the error of a failure; the result passes on unchanged. */
inline fun <L, R> Result<L, R>.onLeft(action: (L) -> Unit): Result<L, R> = also { if (it is Result.Failure) action(it.error) }
