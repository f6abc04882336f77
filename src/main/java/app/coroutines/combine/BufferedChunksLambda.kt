/*
 * Exposes BufferedChunksBatcher as a Flow of lists, and each collect call starts its own batching
 * run.
 */
package app.coroutines.combine

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BufferedChunksLambda<T>(
    private val source: Flow<T>,
    private val chunkSize: Int,
) : Flow<List<T>> {

    override suspend fun collect(collector: FlowCollector<List<T>>) {
        // The scope holds the producer coroutine, so collect returns only after that coroutine
        // ends.
        coroutineScope {
            BufferedChunksBatcher(
                source = source,
                chunkSize = chunkSize,
                collector = collector,
            ).batch(this)
        }
    }
}
