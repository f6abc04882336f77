package app.cookie

import androidx.work.ListenableWorker
import app.core.flow.retry
import app.flow.fold
import app.flow.toWorkFailure
import app.storage2.TokenStore

class OneCookieFetchHandler(private val oneCookieRepository: TokenStore) {
    suspend fun doWork(): ListenableWorker.Result {
        return oneCookieRepository.runCatching {
            // An exception from fetch or setToken causes another attempt, up to maxRetry 10 with
            // delayTime 1_000.
            retry(maxRetry = 10, delayTime = 1_000) {
                // Keeps the value after '=' in the first ';'-separated part of the cookie header.
                val token = oneCookieRepository.fetch().split(";").first()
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
