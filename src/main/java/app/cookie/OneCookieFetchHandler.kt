package app.cookie

import androidx.work.ListenableWorker
import app.core.flow.retry
import app.flow.fold
import app.flow.toWorkFailure
import app.storage2.TokenStore

class OneCookieFetchHandler(private val oneCookieRepository: TokenStore) {
    suspend fun doWork(): ListenableWorker.Result {
        return oneCookieRepository.runCatching {
            // An exception from fetch or setToken causes another attempt, up to maxAttempts 10 with
            // minDelayMillis 1_000.
            retry(maxAttempts = 10, minDelayMillis = 1_000) {
                // Keeps the value after '=' in the first ';'-separated part of the cookie header.
                val token = oneCookieRepository.getToken().split(";").first()
                    .split("=").last()
                // For example, "x_cmuid=abc; Path=/" stores "abc".
                oneCookieRepository.setToken(token)
            }
        }.fold(MapToWorkerResult, MapToFailureResult)
    }

    private object MapToWorkerResult : (Unit) -> ListenableWorker.Result {
        override fun invoke(p1: Unit): ListenableWorker.Result {
            return ListenableWorker.Result.Success()
        }
    }

    /**
     * Any failure left after retrying becomes a worker failure tagged OneCookieFetcher.
     */
    private object MapToFailureResult : (Throwable) -> ListenableWorker.Result {
        private const val TAG: String = "OneCookieFetcher"

        override fun invoke(error: Throwable): ListenableWorker.Result {
            return toWorkFailure(TAG, error)
        }
    }
}
