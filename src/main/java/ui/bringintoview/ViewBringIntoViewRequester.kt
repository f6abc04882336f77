/*
 * Brings a composable region on screen through the hosting Android View. The region is moved from
 * local to root coordinates and turned into an integer android.graphics.Rect first.
 */
package ui.bringintoview

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.geometry.Rect as ComposeRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

class ViewBringIntoViewRequester(private val view: View) : BringIntoViewRequester {

    override suspend fun bringIntoView(coordinates: LayoutCoordinates, rectProvider: () -> ComposeRect?) {
        val coordinatesOffset = coordinates.positionInRoot()
        val rect = rectProvider.invoke()
        // When the provider yields null, nothing is requested.
        if (rect != null) {
            // Shifts by the layout's root position, e.g. (0, 0, 100, 40) at root offset (10, 200)
            // becomes (10, 200, 110, 240).
            val windowRect = rect.translate(coordinatesOffset)
            // Passing false as the immediate flag lets the view scroll with animation.
            view.requestRectangleOnScreen(
                windowRect.run {
                    // toInt truncates fractional edges toward zero.
                    Rect(
                        windowRect.left.toInt(),
                        windowRect.top.toInt(),
                        windowRect.right.toInt(),
                        windowRect.bottom.toInt()
                    )
                },
                false
            )
        }
    }

}
