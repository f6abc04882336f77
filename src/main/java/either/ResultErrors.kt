package either

import app.core.result.Result

/** The error of a failed result, or null for a success. */
fun <L, R> Result<L, R>.getErrorOrNull(): L? = errorOrNull()
