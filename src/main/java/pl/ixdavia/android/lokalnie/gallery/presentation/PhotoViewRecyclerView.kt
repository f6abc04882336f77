/*
 * A RecyclerView that catches an IllegalStateException thrown while intercepting touches.
 */
package pl.ixdavia.android.lokalnie.gallery.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

internal class PhotoViewRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    /**
     * If that exception occurs, it returns false, so the gesture is not taken from child views.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(event)
        } catch (illegalState: IllegalStateException) {
            // Touch-state errors while intercepting are ignored instead of crashing.
            false
        }
    }
}
