/*
 * Signals an early stop, and owner identifies which collector's collection should swallow it.
 */
package app.coroutines.combine

import kotlinx.coroutines.flow.FlowCollector

internal class FlowAbortException(val owner: FlowCollector<*>) : Exception("Flow was aborted, no more elements needed")
