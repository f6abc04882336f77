/*
 * Copies each value from progressCounter's progress flow into the state's mainProgress.
 */
package stories2

import pl.ixdavia.android.lokalnie.stories.presentation.StoriesViewModel

internal suspend fun StoriesViewModel.watchMainProgress() {
    collectAndSetState(progressCounter.observeProgress()) { value -> copy(mainProgress = value) }
}
