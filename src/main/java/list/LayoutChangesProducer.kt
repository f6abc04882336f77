package list

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * The body of a callbackFlow that sends 0 for each layout pass of [view] (the home list's span
 * invalidation takes only zeros), until the flow is no longer collected.
 */
class LayoutChangesProducer(private val view: View) : suspend (ProducerScope<Int>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Int>) {
        val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> scope.trySend(0) }
        view.addOnLayoutChangeListener(listener)
        scope.awaitClose { view.removeOnLayoutChangeListener(listener) }
    }
}
