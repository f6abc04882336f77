/*
 * Each test builds a LanralixViewModel on a real repository whose Apollo client is signed in to a
 * BackendServer owned by the test instance. The same repository backs both the fetcher and the
 * action use case. manageLanralix is launched in the view model's scope, and waitFor polls until
 * its outcome appears in state or in effectsView. The first test expects a success screen effect.
 * The second expects the server's message in the button error and no effects.
 */
package lanralix

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.auth.RepositoryFetcher
import app.core.error.AppError
import app.lanralix.screen.LanralixScreen
import app.valrirex.LanralixApolloHolder
import app.valrirex.LanralixRepositoryImpl
import chat.signedInClient
import cofinancemapper.LanralixDataMapper
import kotlinx.coroutines.launch
import lanralix.viewmodel.support.manageLanralix
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.lanralix.presentation.LanralixViewModel
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.LanralixViewState
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.OpenedFrom
import pl.ixdavia.android.lokalnie.navigation.model.LanralixNavigationArg
import stub.backend.BackendServer

/** The Smart! subscription's Lanralix option (LanralixViewModel) against the backend stand-in: a Smart! seller switches it on; without Smart! the switch fails. */
@RunWith(RobolectricTestRunner::class)
class SmartLanralixJobTest {

    /**
     * Port 0 lets the system pick a free port; JUnit creates a new instance per test, so each test
     * gets its own server, which tearDown stops.
     */
    private val backend = BackendServer.start(0)

    private fun viewModel(user: String, password: String): LanralixViewModel {
        // A single repository instance is shared, so loading and switching go through the same
        // signed-in client.
        val repository = LanralixRepositoryImpl(LanralixApolloHolder(backend.signedInClient(user, password)), LanralixDataMapper())
        return LanralixViewModel(LanralixNavigationArg.Default, RepositoryFetcher(repository), LanralixActionUseCase(repository))
    }

    private fun waitFor(condition: () -> Boolean) = offers.TradeSteps.waitFor(condition)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun smartSellerSwitchesLanralixOn() {
        val viewModel = viewModel("anna", "anna123")
        // Waits for the first fetch to fill the description before checking that the option starts
        // switched off.
        waitFor { viewModel.state.value.markdownDescription.startsWith("Twoje ogłoszenia") }
        assertEquals(LanralixViewState.Type.DISABLED, viewModel.state.value.type)

        // manageLanralix suspends, so it is launched in viewModelScope and the test only observes
        // its result.
        viewModel.viewModelScope.launch { viewModel.manageLanralix(LanralixActionUseCase.LanralixAction.Approve) }
        waitFor { viewModel.effectsView.value.isNotEmpty() }
        // last() takes the newest effect, in case others came before it.
        assertEquals(LanralixScreen.OpenSuccessScreen(OpenedFrom.SELL_FORM, true), viewModel.effectsView.value.last())
    }

    @Test
    fun withoutSmartTheSwitchShowsTheServersError() {
        val viewModel = viewModel("marek", "marek123")
        // No wait for the first load here; the switch is attempted straight away.
        viewModel.viewModelScope.launch { viewModel.manageLanralix(LanralixActionUseCase.LanralixAction.Approve) }
        waitFor { viewModel.state.value.manageLanralixButtonError != null }
        // The cast fails the test if the error is any other AppError kind; the server's message
        // travels in the wrapped throwable.
        val error = viewModel.state.value.manageLanralixButtonError as AppError.UnknownError.ThrowableError
        assertEquals("Funkcja niedostępna bez pakietu Smart!", error.throwable.message)
        // A failed switch emits no screen effect.
        assertTrue(viewModel.effectsView.value.isEmpty())
    }
}
