package event

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One-off events of a view model: each event is received once, by one collector of [events];
 * sent events wait in the buffer until then.
 */
class EventChannel<T> {
    private val channel = Channel<T>(Channel.BUFFERED)

    val events: Flow<T> = channel.receiveAsFlow()

    suspend fun send(event: T) = channel.send(event)

    /** False when the buffer is full: the event is dropped. */
    fun trySend(event: T): Boolean = channel.trySend(event).isSuccess
}
