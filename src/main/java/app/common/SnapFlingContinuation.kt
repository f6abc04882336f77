/*
 * Settles a fling in one of two ways, chosen by speed. A speed at or below the behavior's velocity
 * threshold animates straight to the closest snap offset. A faster speed goes to
 * FlingSnapper.longSnap. The invoke parameter is not read; the given scope, behavior and onDelta
 * drive the animation.
 */
package app.common

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import kotlinx.coroutines.CoroutineScope
import motion.animationStateOf

class SnapFlingContinuation(
    private val velocity: Float,
    private val behavior: FlingSnapper,
    private val scope: ScrollScope,
    private val onDelta: (Float) -> Unit
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(coroutineScope: CoroutineScope): AnimationResult<Float, AnimationVector1D> {
        // Both sides of the comparison are absolute, so direction does not matter. Example:
        // velocity -500 with threshold 400 takes the long snap, while -300 snaps directly.
        val v = Math.abs(velocity)
        val myDistance = Math.abs(behavior.velocityThreshold)
        val ret: AnimationResult<Float, AnimationVector1D>
        when {
            v <= myDistance -> {
                // Slow fling: snap straight to the closest position.
                val snappedValue = findClosestOffset(0f, behavior.layoutInfoProvider, behavior.density)
                // remaining starts at the full snap distance and drops by each animation delta, so
                // onDelta receives the distance still left to travel rather than the step.
                var remaining = snappedValue
                ret = animateSnap(
                    scope,
                    snappedValue,
                    snappedValue,
                    animationStateOf(velocity),
                    behavior.snapAnimationSpec,
                ) { delta ->
                    remaining -= delta
                    onDelta(remaining)
                }
            }
            else -> {
                ret = FlingSnapper.longSnap(velocity, behavior, onDelta, scope)
            }
        }

        return ret
    }
}
