package app.stories.cta

import androidx.compose.runtime.Composable
import flowstate.collectState
import pl.ixdavia.android.lokalnie.stories.presentation.StoriesViewModel

@Composable
fun StoriesRoute(viewModel: StoriesViewModel) {
    val state = viewModel.uiState.collectState()
    // Arguments are positional, so their order must match the StoriesScreen parameters; swapping
    // two callbacks of the same type still compiles.
    StoriesScreen(
        state.value.currentStory,
        state.value.stories,
        state.value.currentScreen,
        state.value.isPaused,
        viewModel::pauseStories,
        state.value.isLoading,
        state.value.isError,
        viewModel::retry,
        viewModel::onCtaClick,
        viewModel::goToNextScreen,
        viewModel::goToPreviousScreen,
        viewModel::openAppUpdate,
        viewModel::onCloseClick,
        viewModel::markStoryAsRead
    )
}
