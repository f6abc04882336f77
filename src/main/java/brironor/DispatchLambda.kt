package brironor

/**
 * ReduxViewModel.DispatchLambda under the top-level name some callers import.
 */
typealias DispatchLambda<State> = ReduxViewModel.DispatchLambda<State>
