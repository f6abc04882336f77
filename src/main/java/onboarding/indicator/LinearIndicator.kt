/*
 * Draws one segment of a story-style progress bar. Segments before the current index show full,
 * later ones show empty, and the current one fills in 1% steps over durationSeconds. Once it
 * reaches full, onAnimationEnd runs so the caller can advance currentIndex. A change of index
 * snaps the bar to its new value, while the fill steps are animated.
 */
package onboarding.indicator

import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import dimens.StoryDimens
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

val activeColor = Color(0xffDCDBEC)
val trackColor = Color(0xff483C89)

@Composable
fun LinearIndicator(
    index: Int,
    currentIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = trackColor,
    color: Color = activeColor,
    durationSeconds: Long = 5L,
    instant: Boolean = false,
    onAnimationEnd: () -> Unit,
) {
    var progress by remember { mutableStateOf(0f) }
    var skipAnimation by remember { mutableStateOf(false) }
    // Delay between two 1% progress steps
    val linearAnimationTime = rememberSaveable { TimeUnit.SECONDS.toMillis(durationSeconds) / 100 }
    val isAchieved = currentIndex > index
    val isActive = index == currentIndex
    val isPassed = currentIndex < index
    // SnapSpec(0) jumps straight to the target, and the default spec tweens toward it.
    val animationProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = if (skipAnimation) SnapSpec(0) else ProgressIndicatorDefaults.ProgressAnimationSpec,
    )
    // Reset on every composition, so the snap set in the effect below applies only to the
    // recomposition that follows an index change.
    skipAnimation = false
    // Reruns whenever currentIndex changes and sets the start value for the new state. It also
    // requests a snap so a segment does not visibly sweep back to empty.
    LaunchedEffect(currentIndex) {
        progress = when {
            isAchieved -> 1f
            isActive || isPassed -> 0f
            else -> progress
        }
        skipAnimation = true
    }

    // Only the current segment runs the timed fill. Keying on instant restarts the loop when that
    // flag flips.
    if (isActive && progress != 1f) {
        LaunchedEffect(key1 = instant) {
            // About 100 steps of 0.01 reach 1. If instant is true, the loop ends at once without
            // calling onAnimationEnd and leaves progress where it stopped.
            while (progress < 1f && this.isActive && !instant) {
                progress += 0.01f
                delay(linearAnimationTime)
            }
            if (!instant) {
                // A short pause lets the bar show full before the callback moves to the next
                // segment.
                delay(100)
                onAnimationEnd()
            }
        }
    }
    // Draws the animated value rather than progress itself, so each 1% step is tweened.
    LinearProgressIndicator(
        progress = animationProgress,
        modifier = modifier
            .height(StoryDimens.indicatorHeight)
            .clip(RoundedCornerShape(StoryDimens.indicatorCornerRadius)),
        color = color,
        backgroundColor = backgroundColor,
    )
}
