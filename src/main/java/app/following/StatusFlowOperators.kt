package app.following

import app.coroutines.combine.BufferedChunksBatcher
import app.coroutines.combine.TimeoutDistinctCollector
import java.time.Instant
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Values passing dropWhile are dropped when distinctBy matches a value let through within
 * timeMillis (the window of app.coroutines.combine.TimeoutDistinctCollector).
 */
internal fun <T> Flow<T>.distinctUntilChangedTimeout(
    distinctBy: (T, T) -> Boolean,
    timeMillis: Long,
    dropWhile: (T) -> Boolean,
): Flow<T> = flow {
    val list = arrayListOf<Pair<T, Instant>>()
    collect(TimeoutDistinctCollector(list, dropWhile, this, timeMillis, distinctBy))
}

/**
 * Groups the values already waiting into lists of at most size (app.coroutines.combine.BufferedChunksBatcher).
 */
internal fun <T> Flow<T>.bufferedChunks(size: Int): Flow<List<T>> = flow {
    val source = this@bufferedChunks
    val collector = this
    coroutineScope { BufferedChunksBatcher(source, size, collector).batch(this) }
}
