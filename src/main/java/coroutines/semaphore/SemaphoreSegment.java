/*
 * Builds one fixed-size node of a linked list of segments, each with SEGMENT_SIZE atomic slots.
 * When the waiter in a slot is cancelled, that slot is overwritten with the CANCELLED marker and
 * the base LinkedSegment is then notified through onSlotCleaned.
 */
package coroutines.semaphore;

import internal.LinkedSegment;
import internal.Symbol;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends LinkedSegment<SemaphoreSegment> {
    /**
     * Raw-typed array, created once per segment; any index passed to onCancellation must lie below
     * SEGMENT_SIZE.
     */
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        this.slots = new AtomicReferenceArray<>(SemaphoreConstants.SEGMENT_SIZE);
    }

    @Override
    public final int slotCount() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(int index, CoroutineContext context) {
        Symbol cancelled = SemaphoreConstants.CANCELLED;
        // The marker is written before onSlotCleaned runs, so the slot already reads CANCELLED
        // when the base class is notified.
        this.slots.set(index, cancelled);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
