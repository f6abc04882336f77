/*
 * On each scroll event reads a visible position from the list's layout manager and compares it
 * with the handler's itemWidth to move the view to translationY 0 or to the animator's
 * translationDistance. The handler's animator holds the shared scroll state and the running view
 * animation, so each direction animates once until the state flips, and any running animation is
 * cancelled before the next starts.
 */
package app.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.animation.SlideInUpAnimatorListener
import pl.ixdavia.android.lokalnie.core.presentation.recyclerview.SlideInUpAnimationHandler
import pl.ixdavia.android.lokalnie.core.presentation.recyclerview.SlideInUpAnimator

/**
 * Slides [view] in or out depending on the visible position of the scrolled list.
 */
internal class SlideUpAnimationLambda(private val state: SlideInUpAnimationHandler, private val view: View) {

    suspend operator fun invoke(scope: ViewScrollEvent, adapter: TypedListAdapter) {

        // The scroll event must come from a RecyclerView, or this cast throws.
        val recyclerView = scope.view as RecyclerView

        val lastVisible = try {
            when (val layoutManager = recyclerView.layoutManager) {
                is StaggeredGridLayoutManager -> {
                    val lastVisibleItems = IntArray(state.itemHeight)
                    layoutManager.P0(lastVisibleItems)
                    lastVisibleItems.min()
                }
                is LinearLayoutManager -> {
                    layoutManager.Q0()
                }
                else -> {
                    RecyclerView.NO_POSITION
                }
            }
        } catch (e: Throwable) {
            RecyclerView.NO_POSITION
        }
        if (lastVisible != RecyclerView.NO_POSITION) {
            val animator = state.animator
            // Example: with itemWidth 3, positions 3 and above bring the view to translationY 0
            // over 225 ms, while positions 0 to 2 move it to translationDistance over 175 ms.
            if (lastVisible >= state.itemWidth) {
                // The state check means repeated scroll events in the same range start no new
                // animation.
                if (animator.scrollState != SlideInUpAnimator.ScrollState.SCROLLED_UP) {
                    animator.animator?.apply {
                        cancel()
                        view.clearAnimation()
                    }
                    animator.scrollState = SlideInUpAnimator.ScrollState.SCROLLED_UP
                    animator.animator = view.animate().setInterpolator(l6.a_2.d).translationY(0.0f).setDuration(
                        225L
                    ).setListener(SlideInUpAnimatorListener(animator, 1))
                }
            } else {
                if (animator.scrollState != SlideInUpAnimator.ScrollState.SCROLLED_DOWN) {
                    animator.apply {
                        this.animator?.apply {
                            cancel()
                            view.clearAnimation()
                        }
                        run {
                            scrollState = SlideInUpAnimator.ScrollState.SCROLLED_DOWN
                            val interpolator = l6.a_2.c
                            this.animator = view.animate().setInterpolator(interpolator).translationY(
                                translationDistance.toFloat()
                            ).setDuration(175L).setListener(SlideInUpAnimatorListener(this, 1))
                        }
                    }
                }
            }
        }

    }

}
