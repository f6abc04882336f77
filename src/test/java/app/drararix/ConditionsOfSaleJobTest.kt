/*
 * Builds DraraRixViewModel from real use cases over the drafts, host, repository and client
 * provided by SellFormJobTestBase. It uses a signed-out session and null-returning proxies for the
 * analytics sink and a boolean source. Each test starts from loadedViewModel, which seeds the
 * draft, calls fetchAndSync, and polls until offer types are loaded and no progress is shown. A
 * test then calls one view-model function and waits for a state or the first view effect. Where a
 * change must persist, it also checks the saved draft.
 */
package app.drararix

import form.SellFormJobTestBase
import android.os.Looper
import androidx.room.Room
import app.analytics.form.FormEventTracker
import app.delivery.DeliveryOptionsAction
import app.draft.ValidationRepositoryImpl
import app.drararix.viewmodel.DraraRixViewModel
import app.drararix.viewmodel.fetchAndSync
import app.drararix.viewmodel.switchPriceNegotiable
import app.drararix.viewmodel.updatePrice
import app.drararix.viewmodel.updateQuantityIfPossible
import app.drararix.viewmodel.validateStep
import app.form.FormError
import app.form.data.OfferTypeParser
import app.form.state.DraftConditionsUpdater
import app.form.state.DraraRixSyncDraftUseCase
import app.form.state.FormStateUpdater
import app.form.state.LocationUnitFlowUseCase
import app.form.state.ValidationRunner
import app.form.ui.StepFormTracker
import app.session.SessionRepository
import app.state3.Session
import app.state3.SessionToken
import app.sync.SmartSubscriptionUseCase
import app.sync.SmartSyncUseCase
import com.squareup.moshi.Moshi
import formerrors.ErrorHandler
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState
import pl.ixdavia.lokalnie.tracker.analytics.form.FormTrackerImpl
import remoteconfig.RemoteConfigProvider
import source.Source
import storage.LocalRemoteConfigStorage
import tracking.AnalyticsSink

/**
 * The conditions-of-sale step (DraraRixViewModel with its use cases): the forms of sale, price and quantity
 * rules come from the backend stand-in through the app's Apollo client, the changes go into the draft in Room.
 */
@RunWith(RobolectricTestRunner::class)
class ConditionsOfSaleJobTest : SellFormJobTestBase() {

    /**
     * A session repository that always reports a signed-out session. Its save and clear calls do
     * nothing.
     */
    private val signedOut = object : SessionRepository {
        override fun getSessionToken() = Session(false, null)
        override fun getSessionActive(): Flow<Session> = flowOf(Session(false, null))
        override fun saveSession(sessionToken: SessionToken, allegroUserId: String) = Unit
        override suspend fun clearSessionState() = Unit
        override suspend fun clearSession() = Unit
    }
    /**
     * Returns an implementation of the given interface, built with java.lang.reflect.Proxy on this
     * class's loader, where every call returns null. Methods returning Unit or void therefore
     * simply do nothing.
     */
    private fun <T> nothing(type: Class<T>): T = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> null })

    private fun loadedViewModel(): DraraRixViewModel {
        runBlocking {
            // The name, category c12 and BUY_NOW are saved before the view model is built, so its
            // first load starts from this offer type.
            drafts.saveDraft(drafts.draft().copy(name = Draft.Name("Laptop Dell"), category = Draft.Category(categoryId = "c12"), offerType = Draft.OfferType(selectedOfferType = "BUY_NOW")))
        }
        // Remote config is read from local storage with a plain Moshi instance.
        val remoteConfig = RemoteConfigProvider.createRepository(Moshi.Builder().build(), LocalRemoteConfigStorage())
        val viewModel = DraraRixViewModel(
            FormStateUpdater(repository, drafts, host, DraftConditionsUpdater()),
            DraraRixSyncDraftUseCase(drafts, host),
            ValidationRunner(drafts, host, ValidationRepositoryImpl(OfferTypeParser(client), ErrorHandler())),
            StepFormTracker(FormEventTracker(FormTrackerImpl(nothing(AnalyticsSink::class.java))), host),
            SmartSubscriptionUseCase(SmartSyncUseCase(Source(), signedOut, nothing(app.domain.BooleanSource::class.java), remoteConfig)),
            LocationUnitFlowUseCase(repository),
        )
        viewModel.fetchAndSync()
        viewModel.awaitState { it.offerTypes.isNotEmpty() && !it.isProgress }
        return viewModel
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 20 ms between checks. It returns
     * the first state that meets the condition, or fails and puts the last state in the message.
     */
    private fun DraraRixViewModel.awaitState(condition: (DraraRixViewState) -> Boolean): DraraRixViewState {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition(state.value)) return state.value
            Thread.sleep(20)
        }
        throw AssertionError("state never reached: ${state.value}")
    }

    /**
     * Returns the first entry of effectsView once one is present, using the same polling. Any
     * later effects are ignored.
     */
    private fun DraraRixViewModel.awaitEffect(): DeliveryOptionsAction {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            effectsView.value.firstOrNull()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no effect")
    }

    @Test
    fun theStepLoadsTheFormsOfSaleAndAPriceBelowTheMinimumIsAnError() {
        val viewModel = loadedViewModel()
        val loaded = viewModel.state.value
        assertEquals("BUY_NOW", loaded.selectedOfferTypeId)
        assertTrue(loaded.deliveryParcelGroups.isNotEmpty())

        // 0.50 is below the minimum set by the loaded rules, so validation adds a Price error.
        viewModel.updatePrice(BigDecimal("0.50"))
        val priced = viewModel.awaitState { state -> state.validationErrors.any { it is FormError.Price } }

        val message = priced.validationErrors.filterIsInstance<FormError.Price>().single().describe()
        // orEmpty turns a null message into an empty string, so that case fails the prefix check
        // instead of throwing.
        assertTrue(message.orEmpty().startsWith("Cena musi wynosić co najmniej"))
        val saved = runBlocking { drafts.draft() }
        // The draft keeps the invalid price together with the same error message the state shows.
        assertEquals(BigDecimal("0.50"), saved.price.price)
        assertEquals(message, saved.price.errorMessage)
    }

    // Buy now negotiates only single items: more items on a negotiable price first ask for confirmation.
    @Test
    fun moreItemsThanNegotiationAllowsAskForConfirmation() {
        val viewModel = loadedViewModel()
        viewModel.switchPriceNegotiable()
        viewModel.awaitState { it.priceNegotiable }

        // With a negotiable price, the quantity 5 is not applied at once. The first effect asks to
        // confirm a change from the supported 1 to 5, and negotiation stays on.
        viewModel.updateQuantityIfPossible(5)

        assertEquals(DeliveryOptionsAction.ConfirmQuantityChange(supportedQuantity = 1, newQuantity = 5), viewModel.awaitEffect())
        assertEquals(true, viewModel.state.value.priceNegotiable)
    }

    // A step without a location fails validation: the effect stops the step host, the messages go into the state.
    @Test
    fun validationWithoutALocationKeepsTheStep() {
        val viewModel = loadedViewModel()

        viewModel.validateStep()

        // Loading is the first effect after validateStep. The location error is then read from the
        // state, not from the effect.
        assertEquals(DeliveryOptionsAction.ConfirmResult.Loading, viewModel.awaitEffect())
        val location = viewModel.state.value.validationErrors.filterIsInstance<FormError.Location>().single()
        assertEquals("Wybierz lokalizację", location.describe())
    }
}
