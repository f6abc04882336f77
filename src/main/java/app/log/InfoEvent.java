/*
 * Log event fixed at level 0, INFO, with no throwable.
 */
package app.log;

public final class InfoEvent extends BaseLogEvent {
    public InfoEvent(String message, Object source) {
        super(0, message, source, null);
    }
}
