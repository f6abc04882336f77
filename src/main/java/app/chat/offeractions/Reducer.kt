package app.chat.offeractions

import app.core.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * A state or effect step of the offer-actions view model as a class: invoke gets the current state
 * and gives the new state (setState) or the effect to send (setEffect).
 */
internal interface Reducer<S> {
    operator fun invoke(state: S): Any?
}

@Suppress("UNCHECKED_CAST")
internal suspend fun ChatConversationOfferActionsViewModel.setState(reducer: Reducer<ChatConversationOfferActionsViewState>) =
    setState { reducer(this) as ChatConversationOfferActionsViewState }

internal suspend fun ChatConversationOfferActionsViewModel.setEffect(reducer: Reducer<ChatConversationOfferActionsViewState>) =
    setEffect { reducer(this) as OfferEffect }

internal fun ChatConversationOfferActionsViewModel.launchSetState(
    scope: CoroutineScope,
    reducer: Reducer<ChatConversationOfferActionsViewState>
): Job = launchSetState(scope) { reducer(this) as ChatConversationOfferActionsViewState }

/** The Either fold under the Left/Right argument names these callers use. */
internal inline fun <L, R, C> Result<L, R>.fold(ifLeft: (L) -> C, ifRight: (R) -> C): C = fold(ifFailure = ifLeft, ifRight = ifRight)

/** The Right value of a result, or null for a failure. */
internal val <R> Result<*, R>.value: R? get() = (this as? Result.Right)?.value
