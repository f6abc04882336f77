/*
 * Log event that defaults to level 1, WARN, with no throwable. The four-argument constructor
 * accepts any level and a throwable.
 */
package app.log;

public final class WarnEvent extends BaseLogEvent {
    public WarnEvent(String message, Object source) {
        this(1, message, source, null);
    }

    public WarnEvent(int level, String message, Object source, Throwable throwable) {
        super(level, message, source, throwable);
    }
}
