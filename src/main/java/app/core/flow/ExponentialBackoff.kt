package app.core.flow

import kotlinx.coroutines.delay

suspend fun <T> retry(maxAttempts: Int, minDelayMillis: Long, block: suspend () -> T): T {
    repeat(maxAttempts - 1) { attempt ->
        // The wait after a failed attempt grows with the square of the attempt index.
        val multiplier = attempt * attempt
        try {
            return block()
        } catch (e: Exception) {
            // With maxAttempts 4 the waits are 0, 1 and 4 times minDelayMillis.
            delay(minDelayMillis * multiplier)
        }
    }
    // The last attempt is not caught, so its exception reaches the caller.
    return block()
}
