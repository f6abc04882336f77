package pl.ixdavia.android.lokalnie.showoffer.presentation

import android.view.View
import android.widget.FrameLayout

/**
 * Puts view in place of the container's content: the old views fade out over duration ms and are removed, the new one
 * fades in over the same time.
 */
fun FrameLayout.crossfadeContent(view: View, duration: Long) {
    for (i in 0 until childCount) {
        val old = getChildAt(i)
        old.animate().alpha(0f).setDuration(duration).withEndAction { removeView(old) }.start()
    }
    view.alpha = 0f
    addView(view)
    view.animate().alpha(1f).setDuration(duration).start()
}
