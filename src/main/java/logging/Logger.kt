package logging

import timber.log.Timber

/**
 * A log sink; the companion logs to the app's Timber trees.
 */
interface Logger {
    fun log(message: String)

    companion object {
        fun log(message: String) {
            Timber.d(message)
        }

        fun error(message: String) {
            Timber.e(message)
        }
    }
}
