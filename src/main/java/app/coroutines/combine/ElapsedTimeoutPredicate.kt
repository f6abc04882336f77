/*
 * Tests whether a timestamped pair is at least timeoutMillis old, which is how entries expire from
 * the window.
 */
package app.coroutines.combine

import java.time.Duration
import java.time.Instant

internal class ElapsedTimeoutPredicate<T>(private val timeoutMillis: Long) : (Pair<T, Instant>) -> Boolean {

    override fun invoke(p1: Pair<T, Instant>): Boolean {
        val (_, instant) = p1

        return Duration.between(instant, Instant.now()).toMillis() >= timeoutMillis
    }
}
