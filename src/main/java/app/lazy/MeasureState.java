/*
 * Mutable holder for the last scroll offset, which starts at IntOffset.ZERO, and an untyped list
 * of pending entries.
 */
package app.lazy;

import java.util.ArrayList;

import unit.IntOffset;

public final class MeasureState {

    public long lastScroll;

    public final ArrayList pending;

    public MeasureState() {
        this.lastScroll = IntOffset.ZERO;
        this.pending = new ArrayList();
    }
}
