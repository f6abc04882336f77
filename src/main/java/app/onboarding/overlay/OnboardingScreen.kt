/*
 * Fills the screen with the theme background and hosts three stories through storyHost. The step's
 * screenNumber() picks the current story, every story change calls actionForward, and auto-swiping
 * runs only when showStory is true.
 */
package app.onboarding.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.story.compose.storyHost
import app.theme.AppTheme
import pl.ixdavia.android.lokalnie.onboarding.presentation.OnboardingStep

@Composable
fun OnboardingScreen(
    onboardingStep: OnboardingStep,
    actionForward: () -> Unit,
    showStory: Boolean = false
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        storyHost(
            storyIndex = onboardingStep.screenNumber(),
            storyCount = 3,
            shouldAutoSwipe = showStory,
            onEveryStoryChange = actionForward
        )
    }
}
