/*
 * Contract for a stream of channel events, with a suspending send and a non-suspending send.
 */
package app.channel;

import core.Unit;

import kotlin.coroutines.Continuation;

import flows.Flow;

public interface EventChannel {
    Flow getEvents();
    Object send(ChannelEvent event, Continuation<? super Unit> continuation);
    boolean trySend(ChannelEvent event);
}
