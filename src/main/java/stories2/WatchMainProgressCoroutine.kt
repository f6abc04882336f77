package stories2

import pl.ixdavia.android.lokalnie.stories.presentation.StoriesViewModel

private suspend fun StoriesViewModel.watchMainProgress() {
    // Suspends while observing; each emitted value replaces mainProgress in the state.
    collectAndSetState(progressCounter.observe()) { value -> copy(mainProgress = value) }
}
