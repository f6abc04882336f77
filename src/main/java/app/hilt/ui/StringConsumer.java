/*
 * Callback that receives a single String value.
 */
package app.hilt.ui;

public interface StringConsumer {
    void accept(String value);
}
