/*
 * Groups a flow's values into lists of at most chunkSize without waiting for full chunks. batch
 * runs the source in a producer coroutine of the given scope, suspends only for each chunk's first
 * value, then adds what is already buffered.
 */
package app.coroutines.combine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.produceIn

internal class BufferedChunksBatcher<T>(
    private val source: Flow<T>,
    private val chunkSize: Int,
    private val collector: FlowCollector<List<T>>,
) {

    suspend fun batch(scope: CoroutineScope) {
        val channel = source.buffer(capacity = chunkSize).produceIn(scope)

        var buffer = ArrayList<T>(chunkSize)

        while (true) {
            val value = channel.receiveCatching().getOrNull() // suspend until first value
                ?: break

            buffer.add(value)

            // Fill the chunk with already buffered values without suspending
            while (buffer.size < chunkSize) {
                val next = channel.tryReceive().getOrNull()
                    ?: break

                buffer.add(next)
            }

            collector.emit(buffer)

            buffer = ArrayList(chunkSize)
        }
    }
}
