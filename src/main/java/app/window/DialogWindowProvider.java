/*
 * Lets callers get the Window an implementation is bound to. DialogWrapper returns the one it was
 * built with.
 */
package app.window;

import android.view.Window;

public interface DialogWindowProvider {
    Window getWindow();
}
