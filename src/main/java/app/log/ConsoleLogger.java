/*
 * Prints log events to standard output while it is started. start turns printing on and also
 * replays recent events from the context's registry. stop turns printing off, after which onEvent
 * drops every event.
 */
package app.log;

import java.util.ArrayList;

import spi.ContextAwareComponent;
import spi.Startable;

import util.EventPrinter;

public final class ConsoleLogger extends ContextAwareComponent implements LogSink, Startable {
    public boolean enabled = false;

    @Override
    public final void onEvent(BaseLogEvent baseLogEvent) {
        if (!this.enabled) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        EventPrinter.appendEvent(sb, "", baseLogEvent);
        System.out.print(sb);
    }

    @Override
    public final void start() {
        this.enabled = true;
        // Without a context there is nothing to replay, but printing is still turned on.
        if (context != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // Replay events recorded within the last 300 ms
            for (LogEvent logEvent : (ArrayList<LogEvent>) this.context.eventRegistry.snapshot()) {
                // The bound is strict. At time 1000, an event stamped 750 (250 ms old) is printed,
                // but one stamped 700 (exactly 300 ms old) is not.
                if (currentTimeMillis - logEvent.getTimestamp().longValue() < 300) {
                    StringBuilder sb = new StringBuilder();
                    EventPrinter.appendEvent(sb, "", logEvent);
                    System.out.print(sb);
                }
            }
        }
    }

    @Override
    public final void stop() {
        this.enabled = false;
    }

    @Override
    public final boolean isStarted() {
        return this.enabled;
    }
}
