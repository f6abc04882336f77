/*
 * Contract for an action that can be started and stopped and that exposes a LongFlow schedule and
 * a long timestamp.
 */
package timing;

import flows.LongFlow;

public interface TimedAction {
    LongFlow getSchedule();

    long getTimestamp();

    void start();

    void stop();
}
