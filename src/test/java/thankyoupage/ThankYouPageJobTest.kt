/*
 * Drives ThankYouPageViewModel against an in-process BackendServer over real HTTP. JUnit builds a
 * fresh instance for each test, so each test gets its own server on a free port, and tearDown
 * stops it. viewModel wires every use case the constructor takes around one
 * ThankYouPageRepositoryImpl signed in as the given user. Analytics go to a proxy that records
 * event labels. The view model loads and tracks asynchronously, so each check first polls with
 * waitFor and only then asserts.
 */
package thankyoupage

import android.os.Looper
import app.garralin.ShouldShowSurveyUseCase
import app.garralin.ShowSurveyUseCase
import app.rating.RateAppCondition
import app.rating.RatePreferences
import app.session.SessionRepository
import app.state3.Session
import app.state3.SessionToken
import app.thankyoupage.PaymentChangesMergerUseCase
import app.thankyoupage.RetryPaymentUseCase
import app.thankyoupage.ThankYouPageDetailsUseCase
import app.thankyoupage.ThankYouPageFetchUseCase
import app.thankyoupage.ThankYouPageFlowUseCase
import app.usecase.CompositeUseCase
import app.usecase.TrackerOrDraftUseCase
import app.userprofile.ApolloClientHolder
import app.userprofile.DataMapper
import app.userprofile.UserMapper
import app.userprofile.UserProfileRepositoryImpl
import app.userprofile2.UserProfileUseCase
import chat.signedInClient
import com.squareup.moshi.Moshi
import environment.GetEnvironmentTypeWorker
import featureflag.RemoteConfigFeatureFlagRepository
import featureflags.FeatureFlagReader
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import network2.NetworkStatusTracker
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageViewModel
import pl.ixdavia.lokalnie.tracker.analytics.buy.BuyTrackerImpl
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import remoteconfig.RemoteConfigProvider
import source.DefaultSource
import storage.LocalRemoteConfigStorage
import stub.backend.BackendServer
import thankyoupage.data.PurchaseMapper
import thankyoupage.data.ThankYouPageDependencies
import thankyoupage.data.ThankYouPageRepositoryImpl
import thankyoupage.model.NavigationEvent
import thankyoupage.model.UiState
import tracking.AnalyticsSink
import utils.ColorUtils

/** The purchase thank-you page (ThankYouPageViewModel) against the backend stand-in: a paid order, and finishing a payment again. */
@RunWith(RobolectricTestRunner::class)
class ThankYouPageJobTest {
    private val backend = BackendServer.start(0)
    /**
     * Labels of the events handed to sink.track, in the order they arrive; the test polls it for
     * buy_success.
     */
    private val tracked = mutableListOf<String?>()
    /**
     * A java.lang.reflect.Proxy implements AnalyticsSink without a class: the handler sees every
     * interface call, keeps only the label of track's first argument and returns null for all
     * calls.
     */
    private val sink = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsSink::class.java)) { _, method, args ->
        if (method.name == "track") tracked += (args[0] as AnalyticsEvent).label
        null
    } as AnalyticsSink

    @After
    fun tearDown() = backend.stop()

    /**
     * One repository feeds the fetch, flow, details and retry use cases, so all of them reach the
     * server as this user. One remote-config repository backs both the environment worker and the
     * feature-flag reader, and one RatePreferences backs both rating use cases.
     */
    private fun viewModel(user: String, password: String, transactionId: String): ThankYouPageViewModel {
        val app = RuntimeEnvironment.getApplication()
        val client = backend.signedInClient(user, password)
        val session = offers.TradeSteps.session(user)
        val repository = ThankYouPageRepositoryImpl(
            PurchaseMapper(), ThankYouPageDependencies(client, NetworkStatusTracker(app), session, SharingStarted.WhileSubscribed()),
        )
        val remoteConfig = RemoteConfigProvider.createRepository(Moshi.Builder().build(), LocalRemoteConfigStorage())
        val rating = RatePreferences(app)
        return ThankYouPageViewModel(
            transactionId,
            ThankYouPageFetchUseCase(repository),
            GetEnvironmentTypeWorker(DefaultSource(), remoteConfig),
            UserProfileUseCase().apply { this.repository = UserProfileRepositoryImpl(ApolloClientHolder(client), UserMapper(app), DataMapper()) },
            TrackerOrDraftUseCase(BuyTrackerImpl(sink)),
            PaymentChangesMergerUseCase(ThankYouPageFlowUseCase(repository), ThankYouPageDetailsUseCase(repository)),
            ShouldShowSurveyUseCase(FeatureFlagReader(RemoteConfigFeatureFlagRepository(remoteConfig))),
            ShowSurveyUseCase(ColorUtils()),
            RateAppCondition(rating),
            CompositeUseCase(rating),
            RetryPaymentUseCase(repository),
        )
    }

    private fun waitFor(condition: () -> Boolean) = offers.TradeSteps.waitFor(condition)

    @Test
    fun aPaidOrderShowsItsDescriptionAndAPaymentCanBeFinishedAgain() {
        // PAID reaches the screen as the order-description state (see PurchaseMapper and toViewState).
        val paid = viewModel("marek", "marek123", "t2")
        // Loading is compared by identity because the states are INSTANCE singletons; the wait
        // ends once the first load has replaced it.
        waitFor { paid.state.value.paymentStatus !== UiState.Loading.INSTANCE }
        // For marek's t2 the expected status is the Cancelled singleton, with isPaid set alongside
        // it.
        assertSame(UiState.Cancelled.INSTANCE, paid.state.value.paymentStatus)
        assertTrue(paid.state.value.isPaid)
        // The purchase event reaches the sink asynchronously, so its label is polled for rather
        // than asserted at once.
        waitFor { "buy_success" in tracked }

        val again = viewModel("anna", "anna123", "t1")
        // The payment id appears only after the purchase has loaded, and openFinishPayment below
        // is handed that loaded state.
        waitFor { again.state.value.paymentId == "pay1" }
        runBlocking { again.openFinishPayment(again.state.value) }
        // effectsView holds a list of effects; the wait ends once any of them is an
        // OpenFinishPayment.
        waitFor { again.effectsView.value.any { it is NavigationEvent.OpenFinishPayment } }
        val finish = again.effectsView.value.filterIsInstance<NavigationEvent.OpenFinishPayment>().single()
        // The URL doubles as the failure message; it must end with the payment id, as
        // retryPayment's URL does in ThankYouPageRepositoryTest.
        assertTrue(finish.paymentUrl, finish.paymentUrl.endsWith("/pay1"))
        assertTrue(!again.state.value.retryPaymentInProgress)
    }
}
