package ho

import brironor.ReduxViewModel

/**
 * The MVI view model base (state flow plus one-shot effects): brironor.ReduxViewModel.
 */
typealias BaseViewModel<State, Effects> = ReduxViewModel<State, Effects>
