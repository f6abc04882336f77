package stories2

import pl.ixdavia.android.lokalnie.stories.presentation.StoriesViewModel
import stories.StoriesEffect
import stories.StoriesState

private suspend fun StoriesViewModel.onBackPressed(pendingState: StoriesState) {
    // Each back press lowers count by one; at zero, the Empty effect is emitted instead.
    if (pendingState.count != 0) setState { pendingState.copy(count = pendingState.count - 1) }
    else setEffect { StoriesEffect.Empty }
}
