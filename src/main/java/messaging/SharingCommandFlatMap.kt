/*
 * Builds a command stream for shared-flow start control by replaying a count flow through
 * SharingCommandCollector for one fixed command.
 */
package messaging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.emitAll

/**
 * Forwards [command] while the collected count is positive and STOP otherwise.
 */
internal class SharingCommandFlatMap(
    private val commandFlow: Flow<Int>,
) {
    /**
     * Each call collects commandFlow anew, and emitAll suspends until that flow completes.
     */
    suspend operator fun invoke(collector: FlowCollector<SharingCommand>, command: SharingCommand) {
        collector.emitAll(object : Flow<SharingCommand> {
            override suspend fun collect(collector: FlowCollector<SharingCommand>) {
                // Every count emitted by commandFlow becomes exactly one command emitted to the
                // collector.
                commandFlow.collect(SharingCommandCollector(collector, command))
            }
        })
    }
}
