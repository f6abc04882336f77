/*
 * Batches focus invalidations. Pending entries collect in three insertion-ordered sets, and the
 * shared task is handed to the scheduler callback once, when the combined pending count first
 * reaches one.
 */
package app.compose.focus;

import java.util.LinkedHashSet;

import base.Unit;

import functions.Function0;

import functions.Function1;

public final class FocusInvalidationManager {
    public final Function1<Function0<Unit>, Unit> onInvalidate;
    public final LinkedHashSet pendingFocusNodes;
    public final LinkedHashSet pendingFocusStates;
    public final LinkedHashSet pendingFocusEvents;
    public final FocusInvalidationTask invalidationTask;

    public FocusInvalidationManager(InvalidationScheduler onInvalidate) {
        // The scheduler is stored as a Function1 so it can be invoked with the task.
        this.onInvalidate = (Function1<Function0<Unit>, Unit>) (Function1) onInvalidate;
        this.pendingFocusNodes = new LinkedHashSet<>();
        this.pendingFocusStates = new LinkedHashSet<>();
        this.pendingFocusEvents = new LinkedHashSet<>();
        this.invalidationTask = new FocusInvalidationTask(this);
    }

    /**
     * A node already in the set is ignored. Example: with all sets empty, adding a node makes the
     * total 1 and schedules the task; adding a second distinct node makes it 2 and schedules
     * nothing more.
     */
    public final void addPending(LinkedHashSet linkedHashSet, Object node) {
        if (!linkedHashSet.contains(node)) {
            linkedHashSet.add(node);
            // Schedules the task only when the first pending entry arrives.
            if (this.pendingFocusNodes.size() + this.pendingFocusStates.size() + this.pendingFocusEvents.size() == 1) {
                this.onInvalidate.invoke(this.invalidationTask);
            }
        }
    }
}
