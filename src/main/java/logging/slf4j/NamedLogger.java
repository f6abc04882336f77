/*
 * Forwards each message to a delegate chosen lazily. A delegate stored in the volatile field takes
 * precedence, forceNop yields the shared NopLogger, and otherwise a QueueLogger is built once.
 * That QueueLogger is bound to this logger, its name and the shared event queue. The logger also
 * checks once, by reflection, whether the delegate has a log(LoggingEvent) method, and it compares
 * and hashes by name alone.
 */
package logging.slf4j;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import logging.LogEvent;
import logging.LoggingEvent;
import logging.QueueLogger;

import logger.MessageLogger;

public final class NamedLogger implements MessageLogger {
    /**
     * Never assigned in this class. While it is null, resolveDelegate falls back to NOP or to the
     * queue logger.
     */
    public volatile MessageLogger delegate;
    /**
     * Boxed three-state cache: null means not yet checked, and TRUE or FALSE records the first
     * lookup's result.
     */
    public Boolean locationAwareAvailable;
    public Method locationAwareLogMethod;
    public QueueLogger eventLogger;
    public final String loggerName;
    public final Queue<LogEvent> eventQueue;
    public final boolean forceNop;

    public NamedLogger(String name, LinkedBlockingQueue<LogEvent> eventQueue, boolean forceNop) {
        this.loggerName = name;
        this.eventQueue = eventQueue;
        this.forceNop = forceNop;
    }

    public final MessageLogger resolveDelegate() {
        if (this.delegate != null) {
            return this.delegate;
        }
        if (this.forceNop) {
            return NopLogger.INSTANCE;
        }
        // Built on the first fallback call and reused afterwards for as long as no delegate is
        // set.
        if (this.eventLogger == null) {
            QueueLogger logger = new QueueLogger();
            logger.context = this;
            logger.name = this.loggerName;
            logger.events = this.eventQueue;
            this.eventLogger = logger;
        }
        return this.eventLogger;
    }

    @Override
    public final String getName() {
        return loggerName;
    }

    @Override
    public final void logMessage(String message) {
        resolveDelegate().logMessage(message);
    }

    public final boolean hasLocationAwareLogMethod() {
        if (this.locationAwareAvailable != null) {
            return this.locationAwareAvailable;
        }
        // Reads the delegate's runtime class, so delegate must be non-null here. The cached answer
        // stays in place even if delegate is replaced later.
        try {
            this.locationAwareLogMethod = this.delegate.getClass().getMethod("log", LoggingEvent.class);
            this.locationAwareAvailable = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            this.locationAwareAvailable = Boolean.FALSE;
        }
        return this.locationAwareAvailable.booleanValue();
    }

    @Override
    public final int hashCode() {
        return this.loggerName.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        NamedLogger other = (NamedLogger) obj;
        if (this.loggerName.equals(other.loggerName)) {
            return true;
        }
        return false;
    }
}
