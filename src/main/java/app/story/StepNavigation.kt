/*
 * Lays out a full-width, padded row holding one StoryPanel, passing currentStep as its storyId,
 * totalSteps as its index, forward as its enabled flag and actionForward as its story-change
 * callback.
 */
package app.story

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.spacing

@Composable
fun StepNavigation(
    currentStep: Int,
    totalSteps: Int,
    actionForward: () -> Unit,
    forward: Boolean = false,
) {
    val modifier = Modifier.fillMaxWidth().padding(spacing().medium)
    Row(
        modifier = modifier,
    ) {
        StoryPanel(
            storyId = currentStep,
            index = totalSteps,
            enabled = forward,
            onEveryStoryChange = actionForward,
        )
    }
}
