package app.onboarding.overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.ixdavia.android.lokalnie.onboarding.presentation.OnboardingStep

/**
 * The whole onboarding step as search.ui.SearchContent draws it: the step's story screen with its
 * progress indicators (running unless paused), the tap zones (left back, right forward, hold to
 * pause) and the forward button.
 */
@Composable
fun OnboardingStepContent(
    onboardingStep: OnboardingStep,
    pauseStories: Boolean,
    startNextStory: () -> Unit,
    startPreviousStory: () -> Unit,
    onPauseChange: (Boolean) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        OnboardingScreen(onboardingStep = onboardingStep, actionForward = startNextStory, showStory = !pauseStories)
        ClickOverlay(onBackClick = startPreviousStory, onNextClick = startNextStory, pauseStories = onPauseChange)
        Box(modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
            OnboardingStepContent(onboardingStep = onboardingStep, onNextClick = startNextStory)
        }
    }
}
