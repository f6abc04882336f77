/*
 * Records error events into an event store chosen by the constructor. Static helpers check whether
 * a context's store holds any events and filter events by timestamp.
 */
package app.log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import logcontext.LoggingContext;

import origin.LogOrigin;

import status.EventStore;

public final class LogBuffer {
    /**
     * Depending on the constructor, this is an AtomicReference, an EventStore, or null; logError
     * reads it as an EventStore, unwrapping an AtomicReference first.
     */
    public Object sink;

    public LogBuffer() {
        this.sink = new AtomicReference<>(null);
    }

    /**
     * Leaves sink null, so logError records nothing from this instance.
     */
    public LogBuffer(int capacity) {
    }

    public LogBuffer(LoggingContext config) {
        this.sink = config.eventStore;
    }

    public void logError(LogOrigin source, String message, Throwable t) {
        BaseLogEvent event = new ErrorEvent(2, message, source, t);
        Object target = this.sink;
        // The default constructor's reference starts empty. In that case target becomes null and
        // the event is dropped.
        if (target instanceof AtomicReference) {
            target = ((AtomicReference<?>) target).get();
        }
        EventStore sink = (EventStore) target;
        if (sink != null) {
            sink.add(event);
        }
    }

    public static boolean hasEvents(LoggingContext config) {
        EventStore sink = config.eventStore;
        if (sink == null) return false;
        ArrayList<BaseLogEvent> eventsCopy;
        // The events are copied while holding the store's lock, and the size check runs on the
        // copy.
        synchronized (sink.lock) {
            eventsCopy = new ArrayList<>(sink.events);
        }
        return eventsCopy.size() != 0;
    }

    public static ArrayList filterSince(ArrayList events, long timestamp) {
        ArrayList result = new ArrayList();
        Iterator it = events.iterator();
        while (it.hasNext()) {
            LogEvent event = (LogEvent) it.next();
            // The bound is inclusive and input order is kept. With a timestamp of 100, events
            // stamped 100 and 150 are kept and one stamped 99 is dropped.
            if (event.getTimestamp().longValue() >= timestamp) {
                result.add(event);
            }
        }
        return result;
    }
}
