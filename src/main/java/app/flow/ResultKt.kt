/*
 * fold branches on whether a Result holds an exception; toWorkFailure logs a worker error and
 * turns it into a WorkManager result.
 */
package app.flow

import androidx.work.ListenableWorker
import retrofit2.HttpException
import logging.Logger

inline fun <T, R> Result<T>.fold(
    onSuccess: (T) -> R,
    onFailure: (Throwable) -> R,
): R {
    return run {
        when (val value = exceptionOrNull()) {
            null -> onSuccess(getOrThrow())
            else -> onFailure(value)
        }
    }
}

fun toWorkFailure(workerName: String?, error: Throwable?): ListenableWorker.Result {
    Logger.log("$workerName Reporting Failure $error")
    // HTTP 401 gives a permanent failure; any other error, including null, asks WorkManager to
    // retry.
    return if (error is HttpException && error.code() == 401) {
        ListenableWorker.Result.failure()
    } else {
        ListenableWorker.Result.retry()
    }
}
