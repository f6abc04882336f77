/*
 * Holds a MutableSharedFlow with no replay and no buffer, so emit suspends until collectors take
 * each value, and a value emitted with no collectors is dropped.
 */
package app.core.compat;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ChannelHolder {
    public final MutableSharedFlow channel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
}
