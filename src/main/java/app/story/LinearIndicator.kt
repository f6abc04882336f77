/*
 * Draws one segment of a step progress bar. It is full when currentStep is below totalSteps and
 * empty when equal or above. When the two are equal, a timed loop fills it in 1% ticks and, unless
 * animate is true, calls onAnimationEnd at the end.
 */
package app.story

import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.TimeUnit

val trackColor = Color(0xFF483C89)

val indicatorColor = Color(0xFFDCDBEC)

@Composable
fun LinearIndicator(
    currentStep: Int,
    totalSteps: Int,
    modifier: Modifier = Modifier,
    trackTint: Color = trackColor,
    color: Color = indicatorColor,
    animationDuration: Long = 8L,
    animate: Boolean = false,
    onAnimationEnd: () -> Unit,
) {
    var progress by remember { mutableStateOf(0f) }
    var finished by remember { mutableStateOf(false) }
    val isBefore = currentStep < totalSteps
    val isCurrent = currentStep == totalSteps
    val isAfter = currentStep > totalSteps
    // Delay between two 1% progress steps
    val animationDurationMs =
        rememberSaveable {
            // With the default 8 s this is 8000 / 100 = 80 ms per tick, so a full fill takes about
            // 8 s; it is computed once and saved, so later animationDuration values are ignored.
            TimeUnit.SECONDS.toMillis(animationDuration) / 100
        }

    // Keyed on totalSteps only, so a change of currentStep alone does not reset the progress here.
    LaunchedEffect(totalSteps) {
        if (isBefore) {
            progress = 1f
        } else if (isCurrent || isAfter) {
            progress = 0f
        }
        finished = true
    }

    // Right after a step change the progress jumps to its new value without animation
    val indicatorProgress by
        animateFloatAsState(
            targetValue = progress,
            animationSpec = if (finished) SnapSpec<Float>(0) else ProgressIndicatorDefaults.ProgressAnimationSpec,
            label = "",
        )
    finished = false

    if (isCurrent && progress != 1f) {
        LaunchedEffect(animate) {
            // Runs only while animate is false; changing animate restarts this effect, which
            // resumes from the current progress because progress is remembered outside it.
            while (progress < 1f && isActive && !animate) {
                progress += 0.01f
                delay(animationDurationMs)
            }
            if (!animate) {
                // Waits 100 ms after the fill completes, then notifies the caller; skipped when
                // animate is true, so a paused fill is not reported as ended.
                delay(100)
                onAnimationEnd()
            }
        }
    }

    var indicator = modifier.height(StoryDimens.indicatorHeight)
    indicator = indicator.clip(
        RoundedCornerShape(StoryDimens.indicatorCornerRadius),
    )

    LinearProgressIndicator(
        progress = indicatorProgress,
        trackColor = trackTint,
        color = color,
        modifier = indicator,
    )
}
