package messaging

import kotlinx.coroutines.delay
import network2.NetworkStatus

class ShareSubscriptionDelayLambda(private val status: NetworkStatus) {

    // Retries only while the network is available, waiting longer after each attempt.
    suspend operator fun invoke(delayInMillis: Long): Boolean {
        var networkStatus = status
        // Returning false would stop retrying and pass the error on.
        return when (networkStatus == NetworkStatus.Available) {
            true -> {
                // The wait is the attempt number in seconds: attempt 0 waits 0 ms, attempt 2 waits
                // 2000 ms.
                delay(delayInMillis * 1000)
                true
            }
            else -> false
        }
    }
}
