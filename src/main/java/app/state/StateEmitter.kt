package app.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Hands values to the collectors of [state]; [scope] is where callers that must not suspend launch
 * their emits (the web view clients' callbacks).
 */
open class StateEmitter<T>(val scope: CoroutineScope) {
    val flow = MutableSharedFlow<T>()

    val state: Flow<T>
        get() = flow

    suspend fun emit(value: T) = flow.emit(value)
}
