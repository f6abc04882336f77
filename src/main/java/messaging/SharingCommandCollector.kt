/*
 * Maps each integer count to a sharing command: the given command when the count is positive, and
 * STOP otherwise.
 */
package messaging

import kotlin.math.sign
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

internal class SharingCommandCollector(
    private val upstream: FlowCollector<SharingCommand>,
    private val command: SharingCommand,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        upstream.emit(
            when {
                // The sign test is the same as value > 0, so 3 yields command while 0 or -1 yields
                // STOP.
                value.compareTo(0)
                    .sign > 0 -> command
                else -> SharingCommand.STOP
            }
        )
    }
}
