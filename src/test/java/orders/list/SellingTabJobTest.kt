/*
 * Builds SellingViewModel from real use cases and repositories over an Apollo client signed in at
 * a local BackendServer, then drives it through its public methods. After each call it polls the
 * state and effectsView flows with waitFor. Remote config is read from local storage and tracking
 * calls go to a proxy that does nothing. The feature flag is the one dependency that varies:
 * loadedViewModel accepts any Validator, and flag() builds one that can answer true for a single
 * tag only. Effects pile up in effectsView, so the end-offer test waits on its growing size to
 * pick up each new effect in order.
 */
package orders.list

import actions.ActionCallbacks
import android.os.Looper
import app.auth.RepositoryFetcher
import app.lanralix.Subscription
import app.selling.domain.GetSellingDataUseCase
import app.selling.repository.SellingRepositoryImpl
import app.session.SessionRepository
import app.state3.Session
import app.state3.SessionToken
import app.usecase.SellingTrackingUseCase
import chat.signedInClient
import com.squareup.moshi.Moshi
import environment.GetEnvironmentTypeWorker
import featureflag.RemoteConfigFeatureFlagRepository
import featureflags.Validator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import offers.ApolloHolder
import offers.OffersRepositoryImpl
import offers.mapping.OfferMapper
import offers2.OfferUpdateUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.apollographql.apollo3.ApolloClient
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfigProvider
import selling.items.MyOffers
import source.DefaultSource
import storage.LocalRemoteConfigStorage
import stub.backend.BackendServer
import java.lang.reflect.Proxy

/** The selling tab (SellingViewModel) for the seller anna against the backend stand-in: her sections and Smart! plan, then ending an offer. */
@RunWith(RobolectricTestRunner::class)
class SellingTabJobTest {

    /**
     * Started once per test instance. aFailedLoadLeavesTheErrorAndNoSections stops it early, and
     * tearDown stops it again.
     */
    private val backend = BackendServer.start(0)
    private val remoteConfig = RemoteConfigProvider.createRepository(Moshi.Builder().build(), LocalRemoteConfigStorage())
    private val session = offers.TradeSteps.session("anna")
    /**
     * A dynamic proxy handles every ActionCallbacks call by returning null, so the tracking use
     * case records nothing.
     */
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActionCallbacks::class.java)) { _, _, _ -> null } as ActionCallbacks

    /**
     * Polls the condition through the shared helper in offers.TradeSteps.
     */
    private fun waitFor(condition: () -> Boolean) = offers.TradeSteps.waitFor(condition)

    @After
    fun tearDown() = backend.stop()

    /**
     * Returns only once the first load has finished, meaning sellingData is set and isRefreshing
     * is false. Both conditions are needed, because sellingData alone could be seen while a
     * refresh is still running.
     */
    private fun loadedViewModel(lanralixFlag: Validator = RemoteConfigFeatureFlagRepository(remoteConfig)): SellingViewModel {
        val viewModel = viewModel(backend.signedInClient("anna", "anna123"), lanralixFlag)
        waitFor { viewModel.state.value.sellingData != null && !viewModel.state.value.isRefreshing }
        return viewModel
    }

    /** The tab's view model over [client], loading (as the tab does when it opens). */
    private fun viewModel(client: ApolloClient, lanralixFlag: Validator = RemoteConfigFeatureFlagRepository(remoteConfig)): SellingViewModel {
        // Takes the client as a parameter so the failure test can pass one whose server is already
        // stopped. Every other dependency is built fresh for each view model.
        val viewModel = SellingViewModel(
            GetSellingDataUseCase(session, SellingRepositoryImpl(client), remoteConfig),
            GetEnvironmentTypeWorker(DefaultSource(), remoteConfig),
            OfferUpdateUseCase(OffersRepositoryImpl(ApolloHolder(client), OfferMapper)),
            RepositoryFetcher(lanralixFlag),
            RuntimeEnvironment.getApplication().resources,
            SellingTrackingUseCase(tracker),
        )
        // Starts the same load the tab starts when it opens. Callers then wait on state, because
        // the load runs asynchronously.
        viewModel.refresh(true)
        return viewModel
    }

    /**
     * flag(true) is valid for "mobile_lanralix_native" alone and false for every other tag.
     * flag(false) is false for every tag.
     */
    private fun flag(on: Boolean) = object : Validator {
        override suspend fun isValid(tag: String) = on && tag == "mobile_lanralix_native"
    }

    /** The Smart! plan keeps its Lanralix option only while the native Lanralix flag is on. */
    @Test
    fun lanralixOptionFollowsTheFeatureFlag() {
        // Two separate view models load from the same backend and differ only in the flag. The
        // expected value shows the option is present when the flag is on and null when it is off.
        assertEquals(Subscription.Lanralix(true, false), loadedViewModel(flag(true)).state.value.sellingData!!.smartData!!.subscription.lanralix)
        assertEquals(null, loadedViewModel(flag(false)).state.value.sellingData!!.smartData!!.subscription.lanralix)
    }

    /** A load that fails (the backend can't be reached): the tab holds the error instead of sections, and stops refreshing. */
    @Test
    fun aFailedLoadLeavesTheErrorAndNoSections() {
        // The client is created while the server is up and the server is stopped before any load,
        // so the load fails when it tries to connect.
        val client = backend.signedInClient("anna", "anna123")
        backend.stop()
        val viewModel = viewModel(client)
        // Waits on error rather than sellingData, because sellingData never arrives in this case.
        waitFor { viewModel.state.value.error != null }
        assertEquals(null, viewModel.state.value.sellingData)
        assertFalse(viewModel.state.value.isRefreshing)
    }

    @Test
    fun sellerSeesHerSectionsAndEndsAnOffer() {
        val viewModel = loadedViewModel()

        // Her sections as the Sell tab shows them: SellTabJobTest.
        val data = viewModel.state.value.sellingData!!
        // single() fails the test unless the data has exactly one MyOffers section.
        val offers = data.sellingItems.filterIsInstance<MyOffers>().single().items

        viewModel.openSmartDetails()
        waitFor { viewModel.effectsView.value.isNotEmpty() }
        // The effect carries the Smart URL taken from the loaded data. The !! calls fail the test
        // if the plan or its URL is missing.
        assertEquals(OrdersEffect.OpenSmartDetailsWebView(data.smartData!!.url!!), viewModel.effectsView.value.last())

        // The actions sheet's "end" ends the offer its data names (it opens the offer page by the slug).
        val ended = offers.first()
        viewModel.openOfferActions(ended)
        // The count is 2 because the Smart details effect is already first in the list.
        waitFor { viewModel.effectsView.value.size == 2 }
        val actions = (viewModel.effectsView.value.last() as OrdersEffect.ShowOfferActions).actionData
        // The action data points to the offer through its slug, while endOffer below uses
        // actions.offerId.
        assertEquals(ended.slug, actions.sourceId)
        viewModel.endOffer(actions.offerId)
        waitFor { viewModel.effectsView.value.size == 3 }
        val effect = viewModel.effectsView.value.last() as OrdersEffect.EndOfferSuccess
        // The message is passed as the assertion text so a failure shows what was actually
        // received.
        assertTrue(effect.message, effect.message.contains(ended.title))

        // Ending the same offer a second time, by its list id, is refused by the backend. The view
        // model reports the refusal as a ShowError effect with this exact text.
        viewModel.endOffer(ended.id)
        waitFor { viewModel.effectsView.value.size == 4 }
        assertEquals(OrdersEffect.ShowError("Nie można zakończyć tej oferty"), viewModel.effectsView.value.last())
    }
}
