/*
 * Callbacks for a timed run: remaining milliseconds per tick, messages, completion.
 */
package app.events2;

public interface TimedEventListener {
    void onFinished();

    void onMessage(String message);

    void onTick(long millisUntilFinished);
}
