/*
 * Creates a new EventSender on each call, always with enabled false.
 */
package app.analytics.device

import app.tracker.EventSender

internal class LazyStoreFactory : () -> EventSender {
    private val enabled = false

    override operator fun invoke(): EventSender = EventSender(enabled)
}
