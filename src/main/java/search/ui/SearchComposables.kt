/*
 * Renders the onboarding step content from the view model's state and routes its callbacks back to
 * the view model. State is collected through rememberFlowWithLifecycle.
 */
package search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewModelScope
import app.onboarding.ui.OnboardingStepContent
import app.util.rememberFlowWithLifecycle
import app.viewmodel.BannerListViewModel
import app.viewmodel.GoToNextScreenJob
import app.viewmodel.GoToPreviousScreenJob
import app.viewmodel.LaunchSetStateUpdate
import onboarding.state.OnboardingViewState

@Composable
fun SearchContent(viewModel: BannerListViewModel) {
    // Until the flow first emits, the screen shows OnboardingViewState.DEFAULT.
    val state = rememberFlowWithLifecycle(viewModel.state)
        .collectAsState(initial = OnboardingViewState.DEFAULT)
    // The next and previous story callbacks each dispatch a job in the view model scope. The
    // trailing lambda wraps its argument in LaunchSetStateUpdate and passes it to launchSetState.
    OnboardingStepContent(
        onboardingStep = state.value.currentStep,
        pauseStories = state.value.pauseStories,
        startNextStory = {
            viewModel.dispatch(
                viewModel.viewModelScope,
                GoToNextScreenJob(viewModel)
            )
        },
        startPreviousStory = {
            viewModel.dispatch(
                viewModel.viewModelScope,
                GoToPreviousScreenJob(
                    viewModel
                )
            )
        }
    ) {
        viewModel.launchSetState(
            viewModel.viewModelScope,
            LaunchSetStateUpdate(it)
        )
    }
}
