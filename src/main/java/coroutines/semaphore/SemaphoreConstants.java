/*
 * Shared sizing values and marker symbols for the segmented semaphore queue. The slot count per
 * segment and a spin limit are read through PlatformUtils from system properties. Four Symbol
 * markers are kept, and SemaphoreSegment writes CANCELLED into a slot.
 */
package coroutines.semaphore;

import internal.Symbol;

import input.PlatformUtils;

public final class SemaphoreConstants {
    /**
     * Used as both the length of each SemaphoreSegment slots array and the value its slotCount
     * reports, so the two always agree.
     */
    public static final int SEGMENT_SIZE = PlatformUtils.getSystemPropertyInt("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
    public static final int MAX_SPIN_CYCLES = PlatformUtils.getSystemPropertyInt("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    public static final Symbol PERMIT = new Symbol("PERMIT", 0);
    public static final Symbol TAKEN = new Symbol("TAKEN", 0);
    public static final Symbol BROKEN = new Symbol("BROKEN", 0);
    public static final Symbol CANCELLED = new Symbol("CANCELLED", 0);
}
