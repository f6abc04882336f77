package views

import android.transition.Fade
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * Inflates layoutId into container, fading it in over durationMillis, and returns the new view; when
 * the container already shows that layout it is kept and null is returned.
 */
fun inflateL(inflater: LayoutInflater, root: View, container: FrameLayout, layoutId: Int, durationMillis: Long): View? {
    if (container.tag == layoutId) return null
    val view = inflater.inflate(layoutId, container, false)
    TransitionManager.beginDelayedTransition(container, Fade().setDuration(durationMillis))
    container.removeAllViews()
    container.addView(view)
    container.tag = layoutId
    return view
}
