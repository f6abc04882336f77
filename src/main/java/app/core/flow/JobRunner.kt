package app.core.flow

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Deferred

/**
 * The slot of joinPreviousOrRun: holds the task now running, or null when none is.
 */
class JobRunner {
    val sink = AtomicReference<Deferred<*>?>(null)
}
