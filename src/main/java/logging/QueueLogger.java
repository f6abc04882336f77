/*
 * Logger that turns each log call into an event appended to a queue instead of writing output. log
 * copies the context into a new event and does not store the tag.
 */
package logging;

import logging.api.EventLogger;
import logging.slf4j.NamedLogger;

import java.util.Queue;

import org.slf4j.event.Level;

public final class QueueLogger implements EventLogger {
    public String name;
    public NamedLogger context;
    public Queue<LogEvent> events = null;

    @Override
    public final void log(final String tag) {
        final Level level = Level.ERROR;
        final LogEvent e = new LogEvent();
        // Time and thread name are read but not stored in the event.
        System.currentTimeMillis();
        e.details = this.context;
        Thread.currentThread().getName();
        // A queue must be assigned to events before the first log call, since the field starts
        // null.
        this.events.add(e);
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
