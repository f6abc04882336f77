/*
 * Serializable logger base whose getName returns null unless overridden. On deserialization,
 * readResolve replaces the object with the registry's logger of that name.
 */
package logging.slf4j;

import java.io.ObjectStreamException;
import java.io.Serializable;

import logger.LoggerRegistry;
import logger.MessageLogger;

public abstract class LoggerBase implements MessageLogger, Serializable {
    @Override
    public String getName() {
        return null;
    }

    public Object readResolve() throws ObjectStreamException {
        return LoggerRegistry.getLogger(getName());
    }
}
