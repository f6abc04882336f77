/*
 * Gives loggers a toString of the runtime class name plus getName, for example
 * logging.slf4j.NopLogger(NOP).
 */
package logging.slf4j;

public abstract class AbstractNamedLogger extends LoggerBase {
    @Override
    public final String toString() {
        return getClass().getName() + "(" + getName() + ")";
    }
}
