/*
 * Flow collector that forwards each non-null orNull() value of an incoming Either downstream, cast
 * to T, and drops items whose orNull() is null.
 */
package seller

import app.core.result.Either
import kotlinx.coroutines.flow.FlowCollector

class MapNotNullCollector<in T : Any>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Either<*, *>> {

    override suspend fun emit(value: Either<*, *>) {
        value.orNull()?.let { downstream.emit(it as T) }
    }
}
