/*
 * Adapts a flow into Result values: collecting a RightMappedFlow collects the upstream through a
 * MapCollector, which emits each value downstream wrapped in Result.Right. Exceptions are not
 * caught here.
 */
package app.core.flow

import app.core.error.AppError
import app.core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Wraps every value of the upstream flow into Result.Right.
class RightMappedFlow(val upstream: Flow<Any?>) : Flow<Result<AppError, Any?>> {

    override suspend fun collect(collector: FlowCollector<Result<AppError, Any?>>) {
        upstream.collect(MapCollector<Any?>(collector))
    }
}

class MapCollector<T>(val downstream: FlowCollector<Result<AppError, Any?>>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        downstream.emit(Result.Right(value))
    }
}
