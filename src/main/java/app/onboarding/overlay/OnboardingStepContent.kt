/*
 * Shows a forward-arrow floating action button that calls onNextClick, visible only while the
 * step's isStepWithProgress() is true. When that flag changes, the button scales in or out with a
 * spring animation instead of appearing abruptly.
 */
package app.onboarding.overlay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import pl.ixdavia.android.lokalnie.onboarding.presentation.OnboardingStep

@Composable
fun OnboardingStepContent(
    onboardingStep: OnboardingStep,
    onNextClick: () -> Unit
) {
    val isStepWithProgress = onboardingStep.isStepWithProgress()

    // Enter and exit share the same spring stiffness of 400f, so appearing and disappearing run at
    // matching speed.
    AnimatedVisibility(
        visible = isStepWithProgress,
        enter = scaleIn(animationSpec = spring(stiffness = 400f)),
        exit = scaleOut(animationSpec = spring(stiffness = 400f))
    ) {
        FloatingActionButton(
            onClick = onNextClick,
            modifier = Modifier
                .testTag("onboarding_next_step_button")
                .size(OnboardingDimens.nextButtonSize),
            backgroundColor = MaterialTheme.colors.primary
        ) {
            Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null)
        }
    }
}
