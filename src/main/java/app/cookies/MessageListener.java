/*
 * Callback type that receives one text message per onMessage call.
 */
package app.cookies;

public interface MessageListener {
    void onMessage(String message);
}
