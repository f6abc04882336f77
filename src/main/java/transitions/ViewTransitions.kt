package transitions

import android.view.View
import android.view.ViewGroup

/**
 * Swaps a container's content for a view, fading it in.
 */
object ViewTransitions {
    fun crossFade(container: ViewGroup, view: View, duration: Long) {
        container.removeAllViews()
        view.alpha = 0f
        container.addView(view)
        view.animate().alpha(1f).setDuration(duration).start()
    }
}
