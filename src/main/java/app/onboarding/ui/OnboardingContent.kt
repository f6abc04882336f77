package app.onboarding.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.onboarding.overlay.ClickOverlay
import app.onboarding.overlay.OnboardingScreen
import app.onboarding.overlay.OnboardingStepContent
import pl.ixdavia.android.lokalnie.onboarding.presentation.OnboardingStep

/**
 * The whole onboarding step as search.ui.SearchContent draws it: the step's story screen with its
 * progress indicators (running unless paused), the step's page below them (the first two steps have one), the tap
 * zones (left back, right forward, hold to pause) and the forward button.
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
        when (onboardingStep) {
            OnboardingStep.STEP_1 -> AnimatedLoadingContent(Modifier.padding(top = 16.dp))
            OnboardingStep.STEP_2 -> AnimatedLoadingIndicators(Modifier.padding(top = 16.dp))
            else -> Unit
        }
        ClickOverlay(onBackClick = startPreviousStory, onNextClick = startNextStory, pauseStories = onPauseChange)
        Box(modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
            OnboardingStepContent(onboardingStep = onboardingStep, onNextClick = startNextStory)
        }
    }
}
