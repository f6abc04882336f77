/*
 * Forwards each result's getOrNull value downstream, so failures and null values emit nothing.
 */
package app.following.listing

import app.core.result.Result
import kotlinx.coroutines.flow.FlowCollector

internal class NotNullCollector<in T>(val downstream: FlowCollector<T>) : FlowCollector<Result<*, T>> {
    override suspend fun emit(value: Result<*, T>) {
        value.getOrNull()?.let { downstream.emit(it) }
    }
}
