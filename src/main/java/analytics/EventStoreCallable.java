/*
 * Callable that wraps the owning EventStore's taskInput in a new K6_2 on each call.
 */
package analytics;

import com.google.android.gms.internal.measurement.K6_2;

import java.util.concurrent.Callable;

public final class EventStoreCallable implements Callable {
    public final EventStore owner;

    public EventStoreCallable(EventStore eventStore) {
        this.owner = eventStore;
    }

    @Override
    public final Object call() {
        return new K6_2(this.owner.taskInput);
    }
}
