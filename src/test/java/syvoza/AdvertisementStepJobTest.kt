/*
 * Drives the advertisement step's view model, built on the base class's draft storage, repository,
 * host and Apollo client, with analytics discarded. The test stores a draft first and waits for
 * the packages to load. It then picks an unknown package and validates the step. Last it checks
 * the effect, the state's error and the stored draft.
 */
package syvoza

import form.SellFormJobTestBase
import android.os.Looper
import advertisement.SyvoZaEvent
import advertisement.SyvoZaViewState
import app.analytics.form.FormEventTracker
import app.draft.ValidationRepositoryImpl
import app.form.FormError
import app.form.data.OfferTypeParser
import app.form.ui.StepFormTracker
import formerrors.ErrorHandler
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.lokalnie.tracker.analytics.form.FormTrackerImpl
import syvoza.usecase.DraftSubmitter
import syvoza.usecase.SyvoZaLoadUseCase
import syvoza.usecase.SyvoZaSyncDraftUseCase
import syvoza.usecase.SyvoZaSyncWorker
import tracking.AnalyticsSink

/**
 * The advertisement step (SyvoZaViewModel): publication packages from the backend stand-in, the choice kept in the
 * draft in Room, and the step's validation through the app's Apollo client.
 */
@RunWith(RobolectricTestRunner::class)
class AdvertisementStepJobTest : SellFormJobTestBase() {

    /**
     * A dynamic proxy answers each call with null, so tracked events go nowhere.
     */
    private val sink = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsSink::class.java)) { _, _, _ -> null } as AnalyticsSink

    /**
     * Polls up to 300 times, running the main looper's work and sleeping 20 ms between checks,
     * about six seconds in all. It throws with the last state if the condition never holds.
     */
    private fun SyvoZaViewModel.awaitState(condition: (SyvoZaViewState) -> Boolean): SyvoZaViewState {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition(state.value)) return state.value
            Thread.sleep(20)
        }
        throw AssertionError("state never reached: ${state.value}")
    }

    // An unknown package fails the step's validation: the step stays, its message is in the state and the draft.
    @Test
    fun thePreselectedPackageLoadsAndAnUnknownOneFailsValidation() {
        // The category and offer type are stored before the view model is made, so its first load
        // already sees them.
        runBlocking { drafts.saveDraft(drafts.draft().copy(category = Draft.Category(categoryId = "c12"), offerType = Draft.OfferType(selectedOfferType = "BUY_NOW"))) }
        val viewModel = SyvoZaViewModel(
            SyvoZaLoadUseCase(repository, host, drafts),
            SyvoZaSyncDraftUseCase(drafts, host),
            DraftSubmitter(drafts, host, ValidationRepositoryImpl(OfferTypeParser(client), ErrorHandler())),
            SyvoZaSyncWorker(repository, host, drafts),
            StepFormTracker(FormEventTracker(FormTrackerImpl(sink)), host),
        )
        val loaded = viewModel.awaitState { it.publicationPackagesData != null && !it.isProgress }
        assertEquals("pkg-30", loaded.selectedPublicationPackageId)

        viewModel.updatePublicationPackage("pkg-none", emptyList())
        viewModel.awaitState { it.selectedPublicationPackageId == "pkg-none" }
        runBlocking { ValidateStepSuspend(viewModel)() }
        // Lets work the validation posted to the main looper finish before the effect and state
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SyvoZaEvent.PublicationPackageEvent.PackageUpgradeSelected, viewModel.effectsView.value.firstOrNull())
        // single() also checks that exactly one publication package error is present.
        val error = viewModel.state.value.validationErrors.filterIsInstance<FormError.PublicationPackage>().single()
        assertEquals("Nieznany pakiet", error.describe())
        assertEquals("Nieznany pakiet", runBlocking { drafts.draft() }.publicationPackage.errorMessage)
    }
}
