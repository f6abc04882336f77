/*
 * Runs one of two deferred actions chosen by kind: rendering a homepage view state on the
 * fragment, or handing a payload once to a DeferredProvider and its waiting callback.
 */
package homepage

import app.util.callback.Payload
import pl.ixdavia.android.lokalnie.homepage.presentation.HomepageFragment
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageViewState
import provider.DeferredProvider

// kind selects which of the two actions run() performs.
class HomepageRunnable(val kind: Int, val fragment: Any, val state: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val homepageFragment = fragment as HomepageFragment
                val viewState = state as HomepageViewState
                // Any exception thrown while rendering is caught and dropped, so a failed render
                // does not propagate out of run.
                runCatching {
                    homepageFragment.renderState(viewState)
                }
                return
            }
            else -> {
                val deferredProvider = fragment as DeferredProvider
                val payload = state as Payload
                if (deferredProvider.payload !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }

                // The callback is taken and cleared, and the payload is stored, under one lock;
                // the callback then runs outside the lock. If no callback was set, `!!` throws
                // after the payload is already stored.
                val callback = synchronized(deferredProvider) {
                    val current = deferredProvider.callback
                    deferredProvider.callback = null
                    deferredProvider.payload = payload
                    current
                }
                callback!!.accept(payload)

                return
            }
        }
    }
}
