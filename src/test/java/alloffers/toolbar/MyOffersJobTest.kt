package alloffers.toolbar

import actions.ActionCallbacks
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.hilt.ui.Placeholder
import app.remote.tasks.RepositoryFetchTask
import app.usecase.SellingTrackingUseCase
import chat.signedInClient
import kotlinx.coroutines.launch
import offers.ApolloHolder
import offers.OffersRepositoryImpl
import offers.mapping.OfferMapper
import offers2.ActiveOffersUseCase
import offers2.OfferLookupUseCase
import offers2.OfferUpdateUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.OffersTabType
import stub.backend.BackendServer
import java.lang.reflect.Proxy

/** My offers (OffersViewModel, active and finished tabs) for the seller anna against the backend stand-in; ending an offer moves it to the finished tab. */
@RunWith(RobolectricTestRunner::class)
class MyOffersJobTest {

    /**
     * Port 0 lets the system pick a free port; JUnit makes a new instance per test, so each test
     * gets its own server, stopped in tearDown.
     */
    private val backend = BackendServer.start(0)
    private val client = backend.signedInClient("anna", "anna123")
    private val repository = OffersRepositoryImpl(ApolloHolder(client), OfferMapper)
    /**
     * A dynamic proxy whose handler does nothing and returns null for every call, so tracking
     * through SellingTrackingUseCase has no effect here.
     */
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActionCallbacks::class.java)) { _, _, _ -> null } as ActionCallbacks

    private fun viewModel(tab: OffersTabType) = OffersViewModel(
        ActiveOffersUseCase(repository), RepositoryFetchTask(repository), OfferUpdateUseCase(repository), OfferLookupUseCase(repository),
        Placeholder(), RuntimeEnvironment.getApplication().resources, SellingTrackingUseCase(tracker), tab,
    )

    private fun waitFor(condition: () -> Boolean) = offers.TradeSteps.waitFor(condition)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun activeOffersEndIntoTheFinishedTab() {
        val active = viewModel(OffersTabType.ACTIVE)
        // The first load arrives asynchronously; asserting the ids before this wait would see an
        // empty list.
        waitFor { active.state.value.offers.isNotEmpty() }
        assertEquals(setOf("o1", "o3", "o4", "o10"), active.state.value.offers.map { it.id }.toSet())
        // effectsView.value is a collection of emitted effects, so this checks the effect was
        // emitted at some point.
        waitFor { AllOffersEvent.SetToolbarMenuItemsVisibility(true) in active.effectsView.value }

        // The job runs in the view model's own scope; the test waits on its effect, not on the
        // job.
        active.viewModelScope.launch { endOfferJob(active, "o4") }
        waitFor { active.effectsView.value.any { it is AllOffersEvent.EndOfferSuccess } }
        // single() fails if the success effect was emitted more than once.
        val ended = active.effectsView.value.filterIsInstance<AllOffersEvent.EndOfferSuccess>().single()
        assertEquals("o4", ended.myOffer?.id)

        val finished = viewModel(OffersTabType.FINISHED)
        waitFor { finished.state.value.offers.size == 2 }
        assertEquals(setOf("o4", "o12"), finished.state.value.offers.map { it.id }.toSet())
    }

    /** Deleting hides a finished offer from the list; an offer still active cannot be deleted. */
    @Test
    fun onlyFinishedOffersCanBeDeleted() {
        val finished = viewModel(OffersTabType.FINISHED)
        waitFor { finished.state.value.offers.isNotEmpty() }
        finished.viewModelScope.launch { deleteOfferJob(finished, "o12") }
        waitFor { AllOffersEvent.DismissEvent in finished.effectsView.value }
        assertTrue(finished.state.value.offers.none { it.id == "o12" })

        finished.viewModelScope.launch { deleteOfferJob(finished, "o1") }
        waitFor { AllOffersEvent.DeleteOfferFailure in finished.effectsView.value }
        val reloaded = viewModel(OffersTabType.FINISHED)
        // A null pageInfo means the load has not finished yet, so an empty offer list alone could
        // not tell a finished empty result from no result.
        waitFor { reloaded.state.value.pageInfo != null }
        // Empty after reload shows o12's delete reached the server and the failed delete of o1 did
        // not move it to this tab.
        assertTrue(reloaded.state.value.offers.isEmpty())
    }
}
