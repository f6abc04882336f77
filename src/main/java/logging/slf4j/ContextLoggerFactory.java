/*
 * Caches one NamedLogger per name. All cached loggers share a single event queue and copy forceNop
 * as it stands when they are created.
 */
package logging.slf4j;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

import logging.LogEvent;

import logger.LoggerProvider;
import logger.MessageLogger;

public final class ContextLoggerFactory implements LoggerProvider {
    /**
     * Copied into each logger at creation, so changing it later leaves cached loggers unchanged.
     */
    public boolean forceNop = false;
    public final HashMap loggers = new HashMap();
    public final LinkedBlockingQueue<LogEvent> eventQueue = new LinkedBlockingQueue<>();

    /**
     * Synchronized so that concurrent first requests for the same name create and store only one
     * logger.
     */
    @Override
    public final synchronized MessageLogger getLogger(String loggerName) {
        NamedLogger namedLogger;
        namedLogger = (NamedLogger) this.loggers.get(loggerName);
        if (namedLogger == null) {
            namedLogger = new NamedLogger(loggerName, this.eventQueue, this.forceNop);
            this.loggers.put(loggerName, namedLogger);
        }
        return namedLogger;
    }
}
