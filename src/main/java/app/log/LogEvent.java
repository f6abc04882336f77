/*
 * Read-only view of a log event, iterable over its child events for nested traversal.
 */
package app.log;

import java.util.Iterator;

public interface LogEvent {
    String getMessage();

    int getLevel();

    int getMaxLevel();

    Throwable getThrowable();

    Long getTimestamp();

    boolean hasChildren();

    Iterator<LogEvent> iterator();
}
