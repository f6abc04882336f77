/*
 * Mirrors the progress counter into state, which is the same counter GetCarouselsCoroutine hands
 * to FlowSharing.share: each Boolean the counter's flow emits replaces the progress flag.
 */
package carousels

class ObserveProgressCoroutine(val viewModel: CarouselsViewModel) {
    suspend operator fun invoke() {
        viewModel.collectState(viewModel.progressCounter.asFlow(), ProgressReducer.instance)
    }

    class ProgressReducer {
        companion object {
            val instance: (CarouselsViewState, Boolean) -> CarouselsViewState = { state, booleanValue -> state.copy(progress = booleanValue) }
        }
    }
}
