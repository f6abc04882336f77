/*
 * Builds ParametersViewModel by hand from the base class's repository, drafts, host and client,
 * with the same related-parameters use case passed to both the fetch use case and the parameters
 * mapper. loadedViewModel first saves a phone draft, then builds the model, records it for
 * teardown and waits until conditions are loaded. awaitState pumps the main looper and polls the
 * state, since loads finish through posted main-thread work. The last test instead opens the real
 * step screen with MainApplication and types past each parameter's limits.
 */
package app.form.parameters

import form.SellFormJobTestBase
import android.os.Looper
import app.analytics.form.FormEventTracker
import app.draft.ValidationRepositoryImpl
import app.form.FormError
import app.form.data.OfferTypeParser
import app.form.draft.DraftSaver
import app.form.draft.GetRelatedParametersUseCase
import app.form.draft.ParametersFetchAndSyncUseCase
import app.form.draft.ParametersSyncDraftUseCase
import app.form.ui.StepFormTracker
import app.pages.OfferProductAction
import app.pages.ParametersViewState
import app.pages.SelectionAction
import form.extendedparameter.ClearNoLongerValidParametersUseCase
import form.extendedparameter.DraftInfoMapper
import form.extendedparameter.DraftParametersMapper
import form.extendedparameter.GetAllParametersUseCase
import form.extendedparameter.GetUpdatedParametersWithRelatedUseCase
import formerrors.ErrorHandler
import java.lang.reflect.Proxy
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.ClassRule
import org.junit.Rule
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.backend.BackendRule
import form.onFormStep
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.lokalnie.tracker.analytics.form.FormTrackerImpl
import tracking.AnalyticsSink

/**
 * The parameters step (ParametersViewModel with its use cases): the category's conditions, parameters and the products
 * matching the offer's title come from the backend stand-in through the app's Apollo client, the choices go into the draft in Room.
 */
@RunWith(RobolectricTestRunner::class)
class ParametersStepJobTest : SellFormJobTestBase() {

    /**
     * A class rule, so one backend answers every test of the class.
     */
    companion object {
        // The app's own client (the step's screen) talks to this one.
        @ClassRule @JvmField val app = BackendRule()
    }

    @get:Rule val frames = stub.compose.ComposeFramesRule()

    /**
     * Every method called on the analytics sink returns null and records nothing, so tracking
     * calls go nowhere.
     */
    private val events = FormEventTracker(FormTrackerImpl(AnalyticsSink::class.java.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsSink::class.java)) { _, _, _ -> null })))

    /**
     * Every model built is kept so teardown can cancel its scope; otherwise its collectors keep
     * running into the next test.
     */
    private val viewModels = mutableListOf<ParametersViewModel>()

    @After
    fun tearDown() {
        // The view models' collectors (progress, loads) end with the test.
        viewModels.forEach { it.viewModelScope.cancel() }
    }

    private fun loadedViewModel(): ParametersViewModel {
        // The draft is saved before the model exists, so the model's first load already sees
        // category c11.
        runBlocking { drafts.saveDraft(drafts.draft().copy(name = Draft.Name("Apple iPhone 12"), category = Draft.Category(categoryId = "c11"), offerType = Draft.OfferType(defaultOfferType = "CLASSIFIED"))) }
        val related = GetUpdatedParametersWithRelatedUseCase(host, GetRelatedParametersUseCase(repository))
        val viewModel = ParametersViewModel(
            ParametersFetchAndSyncUseCase(repository, drafts, host, events,
                DraftInfoMapper(DraftParametersMapper(host, GetAllParametersUseCase(repository, host, related)), ClearNoLongerValidParametersUseCase(drafts, host)), related),
            ParametersSyncDraftUseCase(drafts, host),
            DraftSaver(drafts, host, ValidationRepositoryImpl(OfferTypeParser(client), ErrorHandler())),
            StepFormTracker(events, host),
        )
        viewModels += viewModel
        // Conditions loaded and progress off mean the first load has finished.
        viewModel.awaitState { it.conditions.isNotEmpty() && !it.isProgress }
        return viewModel
    }

    /**
     * Up to 300 rounds of idling the main looper, checking, then sleeping 20 ms, about 6 s in all,
     * before failing with the last state. The check follows the idle so posted work runs first.
     */
    private fun ParametersViewModel.awaitState(condition: (ParametersViewState) -> Boolean): ParametersViewState {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition(state.value)) return state.value
            Thread.sleep(20)
        }
        throw AssertionError("state never reached: ${state.value}")
    }

    @Test
    fun theStepLoadsTheCategorysConditionsAndParametersAndTheChosenConditionGoesIntoTheDraft() {
        val viewModel = loadedViewModel()
        val loaded = viewModel.state.value
        // The category's four conditions come in this order, with VERY_GOOD preselected, the brand
        // among the parameters and the one product matching the title shown.
        assertEquals(listOf("BRAND_NEW", "VERY_GOOD", "VISIBLY_USED", "DAMAGED"), loaded.conditions.map { it.condition })
        assertEquals("VERY_GOOD", loaded.conditionSelected)
        assertTrue(loaded.parameters.any { it.id == "p-brand" })
        assertEquals(listOf("prod-ip12"), loaded.offerProducts.map { it.id })
        assertTrue(loaded.areOfferProductsVisible)

        runBlocking { viewModel.updateCondition("DAMAGED") }

        // The state is awaited first, so the draft read next already holds the new condition.
        viewModel.awaitState { it.conditionSelected == "DAMAGED" }
        assertEquals("DAMAGED", runBlocking { drafts.draft() }.condition.condition)
    }

    // Validation without the required brand keeps the step: the effect scrolls to the errors, the message goes into the state.
    @Test
    fun validationWithoutARequiredParameterKeepsTheStep() {
        val viewModel = loadedViewModel()

        runBlocking { ValidateStepContinuation(viewModel).validateStep() }

        // Effects hold exactly one Success result, while the state carries a parameters error for
        // the missing brand.
        assertEquals(listOf(OfferProductAction.Result.Success), viewModel.effectsView.value)
        assertTrue(viewModel.state.value.validationErrors.any { it is FormError.Parameters })
    }

    // The carousel: a chosen product fills the draft with its parameters; "none" takes exactly those out again.
    @Test
    fun aChosenProductFillsItsParametersAndNoneTakesThemOut() {
        val viewModel = loadedViewModel()
        val product = viewModel.state.value.offerProducts.single()

        // The selection job runs in the runBlocking scope.
        runBlocking { SelectOfferProductJob(viewModel, product)(this) }

        viewModel.awaitState { it.offerProductSelection == SelectionAction.Selected("prod-ip12") }
        val chosen = runBlocking { drafts.draft() }
        assertEquals(Draft.ProductSelection.Selected("prod-ip12"), chosen.productId)
        assertEquals(setOf(Draft.Parameters.ParameterItem("apple", "Apple")), chosen.parameters.parametersInput.selected["p-brand"])

        // The none job takes the current state, from which it finds the product's parameters to
        // remove.
        runBlocking { NoneOfferProductSelectedJob(viewModel)(viewModel.state.value) }

        viewModel.awaitState { it.offerProductSelection == SelectionAction.Clear }
        val none = runBlocking { drafts.draft() }
        assertEquals(Draft.ProductSelection.NoProduct, none.productId)
        // The brand entry is removed entirely, not left as an empty set.
        assertEquals(null, none.parameters.parametersInput.selected["p-brand"])
    }

    // A value past its parameter's limits shows the limit's message on the step (the app's repository maps the parameters
    // with their messages and text lengths): a screen of 25" where Laptopy allow 18 at most, a processor name over 40 characters.
    @Test
    @Config(application = MainApplication::class)
    fun aValuePastItsLimitsShowsItsMessageOnTheStep() = onFormStep(
        FormStepType.PARAMETERS,
        { it.copy(name = Draft.Name("Laptop Dell"), category = Draft.Category(categoryId = "c12"), offerType = Draft.OfferType(defaultOfferType = "CLASSIFIED")) },
    ) { step, screen, _ ->
        val parameters = step.supportFragmentManager.findFragmentByTag(FormStepType.PARAMETERS.value) as ParametersFragment
        // Typed once the step has loaded.
        JobSteps.idleUntil(screen) { "Procesor" in screen.texts() && !parameters.parametersViewModel.state.value.isProgress }
        // 25 is past the screen-size limit of 18, shown as 18.0.
        screen.type("#rangeTo", "25")
        JobSteps.idleUntil(screen) { "Enter a value of at most 18.0" in screen.texts() }
        // This name is 49 characters long, 9 past the limit of 40.
        screen.type("#input", "Intel Core i7-1165G7 z grafiką Iris Xe, 4 rdzenie")
        JobSteps.idleUntil(screen) { "Enter at most 40 characters" in screen.texts() }
    }
}
