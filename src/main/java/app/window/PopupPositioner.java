/*
 * Computes a popup's position from its anchor bounds, layout direction and content size. The size
 * and the result are each passed as a long.
 */
package app.window;

import M0.i_2;

import androidx.compose.ui.unit.LayoutDirection;

public interface PopupPositioner {
    long calculatePosition(i_2 anchorBounds, LayoutDirection layoutDir, long popupContentSize);
}
