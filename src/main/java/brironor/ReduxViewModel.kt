package brironor

import Gb.CoroutineScope
import Gb.launch
import Jb.Flow
import Jb.MutableSharedFlow
import Jb.MutableStateFlow
import Jb.Q_2
import Qb.Mutex
import Qb.withLock
import androidx.lifecycle.ViewModel
import app.core.error.AppError
import app.core.flow.AccountChooserMarker
import app.core.result.Result
import observation.observe
import observers.FlowObserver

abstract class ReduxViewModel<State : Any, Effects : AccountChooserMarker>(
    initialState: State,
) : ViewModel() {
    private val state = MutableStateFlow(initialState)
    /**
     * Replay of one lets a late collector still receive the latest effect.
     */
    private val effectChannel = MutableSharedFlow<Effects>(replay = 1)
    /**
     * Keeps every effect ever set, in the order they were emitted.
     */
    private val effects = MutableStateFlow<List<Effects>>(emptyList())
    /**
     * Serializes state reads and writes; producers must not call setState or setEffect themselves,
     * or they wait forever.
     */
    private val mutex = Mutex()
    protected val progressCounter = ProgressCounter()

    val effectsView = effects

    init {
        observe(state)
            .attach(FlowObserver())
        observe(effectChannel)
            .attach(FlowObserver())
    }

    fun effectsFlow() =
        Q_2(effectChannel, EffectsAction(this, null))

    fun launchSetEffect(scope: CoroutineScope, reducer: (State) -> Effects) {
        scope.launch {
            setEffect(reducer)
        }
    }

    fun launchSetState(scope: CoroutineScope, reducer: (State) -> State) {
        scope.launch {
            setState(reducer)
        }
    }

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

    suspend fun setEffect(producer: (State) -> Effects) {
        mutex.withLock {
            val effect = producer(state.value)
            // Emitting and appending under the same lock keeps the channel and the list in the
            // same order.
            effectChannel.emit(effect)
            effects.value = effects.value + effect
        }
    }

    suspend fun setState(producer: (State) -> State) {
        mutex.withLock {
            state.value = producer(state.value)
        }
    }

    suspend fun withState(block: (State) -> Unit) {
        mutex.withLock {
            block(state.value)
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
                    producer(it, value)
                }
            }
    }

    suspend fun <T> collectState(
        providerFlow: Flow<T>,
        producer: (State, T) -> State,
    ) {
        providerFlow
            .collect { value ->
                setState {
                    producer(it, value)
                }
            }
    }

    suspend fun <T> collectResults(
        actionResults: Flow<Result<AppError, T>>,
        producer: (State, T) -> State,
    ) {
        actionResults
            .collect { result ->
                when (result) {
                    is Result.Success -> {
                        setState {
                            producer(it, result.value)
                        }
                    }

                    is Result.Failure -> {
                        // failures leave the state unchanged
                    }
                }
            }
    }
}
