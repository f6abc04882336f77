package app.stories.cta

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import pl.ixdavia.android.lokalnie.stories.presentation.StoriesViewModel

@Composable
fun StoriesRoute(viewModel: StoriesViewModel) {
    val state = viewModel.state.collectAsState()
    // Arguments are positional, so their order must match the StoriesContainer parameters; swapping
    // two callbacks of the same type still compiles.
    StoriesContainer(
        state.value.items,
        state.value.index,
        state.value.unsupported,
        state.value.enabled,
        viewModel::pauseStories,
        state.value.mainProgress,
        state.value.error,
        viewModel::retry,
        viewModel::onCtaClick,
        viewModel::goToNextScreen,
        viewModel::goToPreviousScreen,
        viewModel::openAppUpdate,
        viewModel::onCloseClick,
        viewModel::markStoryAsRead
    )
}
