/*
 * Runs the suspending block on the given state, inside the caller's coroutine.
 */
package brironor

@Suppress("FunctionName")
internal suspend fun <State> StateLaunchCoroutine(
    block: suspend (State) -> Unit,
    state: State
) =
    block(state)
