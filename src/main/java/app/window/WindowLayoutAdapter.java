/*
 * Wraps the window manager calls for adding a view with layout params, moving it to x and y, and
 * reading its bounds into a Rect the caller supplies.
 */
package app.window;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

public interface WindowLayoutAdapter {
    void addView(WindowManager windowManager, View view, WindowManager.LayoutParams params);
    void updateViewLayout(View view, int x, int y);
    void readBounds(View view, Rect outBounds);
}
