/*
 * Mutable event record holding a logger context and an event tag.
 */
package logging;

import logging.api.EventTag;
import logging.slf4j.NamedLogger;

public final class LogEvent implements EventRecord {
    public NamedLogger details;
    public EventTag tag;
}
