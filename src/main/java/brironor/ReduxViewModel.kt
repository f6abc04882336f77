package brironor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.error.AppError
import app.core.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class ReduxViewModel<State, Effects>(
    initialState: State,
) : ViewModel() {
    private val stateFlow = MutableStateFlow(initialState)
    val state: StateFlow<State> = stateFlow
    /**
     * Replay of one lets a late collector still receive the latest effect.
     * The extra buffer keeps setEffect's emit from suspending under the mutex while a collector waits for that mutex to
     * clear the previous effect (a deadlock).
     */
    internal val effectChannel = MutableSharedFlow<Effects>(replay = 1, extraBufferCapacity = Int.MAX_VALUE - 1)
    /**
     * Keeps every effect set and not yet cleared, in the order they were emitted.
     */
    internal val effects = MutableStateFlow<List<Effects>>(emptyList())
    /**
     * Serializes state reads and writes; producers must not call setState or setEffect themselves,
     * or they wait forever.
     */
    internal val mutex = Mutex()
    val progressCounter = ProgressCounter()

    val effectsView = effects

    fun effectsFlow(): Flow<Effects> =
        pendingEffects().onEach { onEffectCleared(it) }

    /**
     * The effect channel for a new observer: the replayed last effect only while it is still pending (set before any
     * observer), not when an earlier observer already took it (a view made again after back would run it again).
     */
    fun pendingEffects(): Flow<Effects> = flow {
        val handled = mutex.withLock { effectChannel.replayCache.firstOrNull()?.takeIf { it !in effects.value } }
        var first = true
        effectChannel.collect { effect ->
            if (!first || effect !== handled) emit(effect)
            first = false
        }
    }

    /**
     * Takes a delivered effect off the list of pending effects.
     */
    suspend fun onEffectCleared(effect: Any?) =
        EffectClearedCoroutine(this, effect)

    fun launchSetEffect(scope: CoroutineScope = viewModelScope, reducer: State.() -> Effects): Job =
        scope.launch {
            setEffect(reducer)
        }

    @JvmName("launchSetEffectIn")
    fun CoroutineScope.launchSetEffect(reducer: State.() -> Effects): Job =
        launchSetEffect(this, reducer)

    fun launchSetState(scope: CoroutineScope = viewModelScope, reducer: State.() -> State): Job =
        scope.launch {
            setState(reducer)
        }

    @JvmName("launchSetStateIn")
    fun CoroutineScope.launchSetState(reducer: State.() -> State): Job =
        launchSetState(this, reducer)

    /**
     * Runs block in its own coroutine of scope with the state current when it starts.
     */
    fun launchWithState(scope: CoroutineScope = viewModelScope, block: suspend (State) -> Unit): Job =
        scope.launch {
            block(mutex.withLock { stateFlow.value })
        }

    @JvmName("launchWithStateIn")
    fun CoroutineScope.launchWithState(block: suspend (State) -> Unit): Job =
        launchWithState(this, block)

    /**
     * The block runs in its own coroutine after the lock is released, so it may suspend and update
     * state, but its snapshot can be stale.
     */
    fun dispatch(
        coroutineScope: CoroutineScope,
        block: suspend (State) -> Unit
    ) {
        this.withState(coroutineScope) { state ->
            coroutineScope.launch {
                block(state)
            }
        }
    }

    suspend fun setEffect(producer: State.() -> Effects) {
        mutex.withLock {
            val effect = producer(stateFlow.value)
            // Emitting and appending under the same lock keeps the channel and the list in the
            // same order.
            effectChannel.emit(effect)
            effects.value = effects.value + effect
        }
    }

    suspend fun setState(producer: State.() -> State) {
        mutex.withLock {
            stateFlow.value = producer(stateFlow.value)
        }
    }

    suspend fun withState(block: (State) -> Unit) {
        mutex.withLock {
            block(stateFlow.value)
        }
    }

    fun withState(scope: CoroutineScope, block: (State) -> Unit) {
        scope.launch {
            withState(block)
        }
    }

    /**
     * Suspends until providerFlow completes; each value becomes one effect, applied in arrival
     * order.
     */
    suspend fun <T> collectEffects(
        providerFlow: Flow<T>,
        producer: (State, T) -> Effects,
    ) {
        providerFlow
            .collect { value ->
                setEffect {
                    producer(this, value)
                }
            }
    }

    suspend fun <T> collectState(
        providerFlow: Flow<T>,
        producer: State.(T) -> State,
    ) {
        providerFlow
            .collect { value ->
                setState {
                    producer(this, value)
                }
            }
    }

    suspend fun <T> collectResults(
        actionResults: Flow<Result<AppError, T>>,
        producer: State.(T) -> State,
    ) {
        actionResults
            .collect { result ->
                when (result) {
                    is Result.Success -> {
                        setState {
                            producer(this, result.value)
                        }
                    }

                    is Result.Failure -> {
                        // failures leave the state unchanged
                    }
                }
            }
    }

    suspend fun <T> Flow<Result<AppError, T>>.collectSuccessAndSetState(producer: State.(T) -> State): Unit =
        collectResults(this, producer)

    suspend fun <T> Flow<Result<AppError, T>>.collectSuccessAndSetEffect(producer: (State, T) -> Effects): Unit =
        collect(ReduxCollector(this@ReduxViewModel, producer))

    @JvmName("collectSuccessAndSetStateOf")
    suspend fun <T> collectSuccessAndSetState(flow: Flow<Result<AppError, T>>, producer: State.(T) -> State): Unit =
        collectResults(flow, producer)

    suspend fun <T> collectAndSetState(providerFlow: Flow<T>, producer: State.(T) -> State) =
        collectState(providerFlow, producer)

    @JvmName("collectFlowAndSetState")
    suspend fun <T> Flow<T>.collectAndSetState(producer: State.(T) -> State) =
        collectState(this, producer)

    @JvmName("collectFlowState")
    suspend fun <T> Flow<T>.collectState(producer: State.(T) -> State): Unit =
        collectState(this, producer)

    suspend fun <T> collectAndSetEffect(providerFlow: Flow<T>, producer: (State, T) -> Effects) =
        collectEffects(providerFlow, producer)

    /**
     * A state block that starts block(state) in its own coroutine of scope and returns at once.
     */
    class DispatchLambda<State>(
        private val scope: CoroutineScope,
        private val block: suspend (State) -> Unit,
    ) : suspend (State) -> Unit {
        override suspend fun invoke(state: State) {
            scope.launch { block(state) }
        }
    }

    typealias LaunchBlock<State> = DispatchLambda<State>

    typealias ScopedTask<State> = DispatchLambda<State>
}
