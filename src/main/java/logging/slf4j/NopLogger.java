/*
 * Shared singleton logger named NOP that discards every message. NamedLogger returns it when
 * forceNop is set.
 */
package logging.slf4j;

public final class NopLogger extends AbstractNamedLogger {
    public static final NopLogger INSTANCE = new NopLogger();

    @Override
    public final String getName() {
        return "NOP";
    }

    @Override
    public final void logMessage(String msg) {
    }
}
