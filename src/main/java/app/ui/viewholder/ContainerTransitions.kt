package app.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/**
 * Swaps what a placeholder container shows, fading the new view in.
 */
object ContainerTransitions {

    /**
     * Inflates layoutRes (with group's layout params, detached) and shows it in container; returns the new view.
     */
    fun inflateInto(
        inflater: LayoutInflater,
        group: ViewGroup,
        container: FrameLayout,
        @LayoutRes layoutRes: Int,
        durationMillis: Int,
    ): View? {
        val view = inflater.inflate(layoutRes, group, false)
        showIn(container, view, durationMillis)
        return view
    }

    /**
     * Replaces the container's children with view and makes the container visible.
     */
    fun showIn(container: FrameLayout, view: View, durationMillis: Int) {
        container.removeAllViews()
        container.addView(view)
        container.visibility = View.VISIBLE
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(durationMillis.toLong()).start()
    }
}
