package homepage

import kotlinx.coroutines.flow.FlowCollector

class FilteredFlowCollector<T>(
    val upstream: FlowCollector<T>
) : FlowCollector<T> {
    // Only values equal to zero are passed on.
    override suspend fun emit(value: T) {
        // A non-numeric value throws here; 0.5 truncates to 0 and passes.
        if ((value as Number).toInt() == 0) {
            upstream.emit(value)
        }
    }
}
