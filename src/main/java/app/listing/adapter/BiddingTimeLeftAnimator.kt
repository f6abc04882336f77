package app.listing.adapter

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

/**
 * One animator a screen shares among its offer cards: it ticks once a second while the screen's
 * view lives, and each auction card's countdown listener redraws its time left on every tick.
 */
class BiddingTimeLeftAnimator {
    val animator: ValueAnimator = ValueAnimator.ofInt(0, 1).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
    }
}
