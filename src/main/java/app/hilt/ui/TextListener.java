/*
 * Listener that is handed a single piece of text.
 */
package app.hilt.ui;

public interface TextListener {
    void onText(String text);
}
