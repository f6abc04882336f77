/*
 * Callback that receives one log event per call.
 */
package app.log;

public interface LogSink {
    void onEvent(BaseLogEvent baseLogEvent);
}
