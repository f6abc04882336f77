/*
 * Log event that defaults to level 2, ERROR. The four-argument constructor accepts any level and a
 * throwable.
 */
package app.log;

public final class ErrorEvent extends BaseLogEvent {
    public ErrorEvent(String str, Object obj) {
        this(2, str, obj, null);
    }

    public ErrorEvent(int level, String str, Object obj, Throwable th) {
        super(level, str, obj, th);
    }
}
