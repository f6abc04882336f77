package stories2

import pl.ixdavia.android.lokalnie.stories.presentation.StoriesViewModel
import stories2.state.StoriesEffect
import stories2.state.StoriesState

internal suspend fun StoriesViewModel.onBackPressed(pendingState: StoriesState) {
    // Each back press goes back one story; on the first story (index 0), the Empty effect is emitted instead.
    if (pendingState.index != 0) setState { pendingState.copy(index = pendingState.index - 1) }
    else setEffect { StoriesEffect.Empty }
}
