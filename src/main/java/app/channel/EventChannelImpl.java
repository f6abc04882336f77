/*
 * Backs the channel with a single shared flow. send emits into it and may suspend, trySend emits
 * without suspending, and getEvents hands the same flow to collectors.
 */
package app.channel;

import core.Unit;

import kotlin.coroutines.Continuation;

import flows.Coordinates;
import flows.Flow;
import flows.SharedFlows;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

public final class EventChannelImpl implements EventChannel {
    public final Coordinates events = SharedFlows.create(0, 16, BufferOverflow.DROP_OLDEST, 1);

    @Override
    public final Flow getEvents() {
        return this.events;
    }

    @Override
    public final Object send(ChannelEvent event, Continuation<? super Unit> continuation) {
        Object result = this.events.emit(event, continuation);
        // The suspension marker is passed back as it is so that the caller suspends. Any other
        // result means the emit finished, and that is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final boolean trySend(ChannelEvent event) {
        return this.events.tryEmit(event);
    }
}
