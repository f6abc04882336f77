package brironor

import app.core.error.AppError
import app.core.flow.AccountChooserMarker
import app.core.result.Result
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReduxViewModelTest {

    data class CounterState(val count: Int = 0, val label: String = "")

    sealed class CounterEffect : AccountChooserMarker {
        data class Show(val count: Int) : CounterEffect()
    }

    class CounterViewModel : ReduxViewModel<CounterState, CounterEffect>(CounterState())

    @Test
    fun stateReducersApplyInOrderAndFlowsFoldIntoState() = runBlocking {
        val viewModel = CounterViewModel()

        viewModel.setState { copy(count = count + 1) }
        viewModel.setState { copy(count = count * 10) }
        assertEquals(10, viewModel.state.value.count)

        viewModel.collectAndSetState(flowOf("a", "b")) { copy(label = label + it) }
        assertEquals(CounterState(10, "ab"), viewModel.state.value)

        // A failure leaves the state as it was; a value goes through the reducer.
        viewModel.collectResults(
            flowOf<Result<AppError, Int>>(Result.Failure(AppError.TimeoutError), Result.Right(5))
        ) { copy(count = count + it) }
        assertEquals(15, viewModel.state.value.count)

        val seen = CompletableDeferred<CounterState>()
        viewModel.launchWithState(this) { seen.complete(it) }.join()
        assertEquals(viewModel.state.value, seen.await())
    }

    @Test
    fun effectIsDeliveredOnceAndClearedFromPendingEffects() = runBlocking {
        val viewModel = CounterViewModel()
        viewModel.setState { copy(count = 3) }

        val received = launch { assertEquals(CounterEffect.Show(3), viewModel.effectsFlow().first()) }
        viewModel.setEffect { CounterEffect.Show(count) }
        received.join()

        // Delivery through effectsFlow takes the effect off the pending list.
        assertTrue(viewModel.effectsView.value.isEmpty())
    }

    @Test
    fun aNewObserverDoesNotRunAgainAnEffectAlreadyHandled() = runBlocking {
        val viewModel = CounterViewModel()
        val handled = launch { viewModel.effectsFlow().first() }
        viewModel.setEffect { CounterEffect.Show(1) }
        handled.join()

        // The screen's view is made again (back from what the effect opened): its new observer gets the next effect,
        // not the handled one again (the chat list reopened its conversation on back).
        val next = async { viewModel.effectsFlow().first() }
        yield()
        viewModel.setEffect { CounterEffect.Show(2) }
        assertEquals(CounterEffect.Show(2), next.await())
    }

    @Test
    fun effectsSetInQuickSuccessionReachTwoObserversWithoutLockingTheViewModel() = runBlocking {
        withTimeout(5_000) {
            val viewModel = CounterViewModel()
            // Two observers of one view model (a fragment and its Compose screen), each clearing what it takes.
            val first = async { viewModel.effectsFlow().take(3).toList() }
            val second = async { viewModel.effectsFlow().take(3).toList() }
            yield()
            // A third effect set while both observers wait for the mutex to clear the first used to suspend under it for ever.
            (1..3).map { launch { viewModel.setEffect { CounterEffect.Show(it) } } }.joinAll()
            val all = (1..3).map { CounterEffect.Show(it) }
            assertEquals(all, first.await())
            assertEquals(all, second.await())
        }
    }
}
