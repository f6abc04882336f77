package form.namedescription.presentation

import form.SellFormJobTestBase
import form.onFormStep
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.room.Room
import app.analytics.form.FormEventTracker
import app.draft.ValidationRepositoryImpl
import app.form.FormError
import app.form.data.OfferTypeParser
import app.form.state2.NameDescriptionViewState
import app.form.state2.ScreenState
import app.form.ui.StepFormTracker
import form.step.namedescription.NameDescriptionSaveUseCase
import form.step.namedescription.NameDescriptionSyncDraftUseCase
import form.step.namedescription.NameDescriptionValidateUseCase
import formerrors.ErrorHandler
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import app.photos.withPickedPhotos
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.backend.BackendRule
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.lokalnie.tracker.analytics.form.FormTrackerImpl
import tracking.AnalyticsSink

/**
 * The name and description of the offer (NameDescriptionViewModel): the title rules come from the backend
 * stand-in through the app's Apollo client, the text and its errors go into the draft in Room.
 */
@RunWith(RobolectricTestRunner::class)
class NameDescriptionJobTest : SellFormJobTestBase() {

    companion object {
        // The app's own backend, for the step opened from the app's start.
        @ClassRule @JvmField val appBackend = BackendRule()
    }

    private val sink = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsSink::class.java)) { _, _, _ -> null } as AnalyticsSink

    private fun loadedViewModel(name: String): NameDescriptionViewModel {
        runBlocking { drafts.saveDraft(drafts.draft().copy(category = Draft.Category(categoryId = "c12"), offerType = Draft.OfferType(selectedOfferType = "BUY_NOW"), name = Draft.Name(name))) }
        val viewModel = NameDescriptionViewModel(
            NameDescriptionSaveUseCase(repository, host, drafts),
            NameDescriptionSyncDraftUseCase(drafts, host),
            NameDescriptionValidateUseCase(drafts, host, ValidationRepositoryImpl(OfferTypeParser(client), ErrorHandler())),
            StepFormTracker(FormEventTracker(FormTrackerImpl(sink)), host),
        )
        viewModel.awaitState { it.nameMetadata.nameFieldTitle != null && !it.isProgress }
        return viewModel
    }

    private fun NameDescriptionViewModel.awaitState(condition: (NameDescriptionViewState) -> Boolean): NameDescriptionViewState {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition(state.value)) return state.value
            Thread.sleep(20)
        }
        throw AssertionError("state never reached: ${state.value}")
    }

    @Test
    fun theTitleRulesLoadAndATooLongTitleIsAnError() {
        val viewModel = loadedViewModel("  Rower górski")
        val loaded = viewModel.state.value
        assertEquals("Rower górski", loaded.name)
        assertEquals(70, loaded.nameMetadata.nameMaxLength)

        runBlocking { viewModel.updateName("R".repeat(71)) }

        val error = viewModel.state.value.validationErrors.filterIsInstance<FormError.Name>().single()
        assertEquals("Tytuł może mieć najwyżej 70 znaków", error.describe())
        assertEquals(Draft.Name("R".repeat(71), "Tytuł może mieć najwyżej 70 znaków"), runBlocking { drafts.draft() }.name)
    }

    // A title below the server's minimum fails the step: the step stays and shows the message.
    @Test
    fun aTooShortTitleFailsTheStepsValidation() {
        val viewModel = loadedViewModel("Rok")

        viewModel.validateStep()

        var effect: ScreenState? = null
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            effect = effect ?: viewModel.effectsView.value.firstOrNull()
            if (effect == null) Thread.sleep(20)
        }
        assertEquals(ScreenState.FailureState.ReadyState, effect)
        val error = viewModel.awaitState { it.validationErrors.isNotEmpty() }.validationErrors.filterIsInstance<FormError.Name>().single()
        assertEquals("Tytuł musi mieć co najmniej 5 znaków", error.describe())
    }

    // The step from the app's start: its add and delete buttons carry their labels, and the photos picked from the gallery
    // show in its strip with their thumbnails (they went in before the strip's trailing entry, which kept them out of sight).
    @Test
    @Config(application = MainApplication::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePhotoStepsButtonsAreLabelledAndItsStripShowsThePickedPhotos() = withPickedPhotos(2) { _, screen, step, _ ->
        assertEquals(listOf("Dodaj zdjęcie", "Usuń zdjęcia"), listOf(step.binding.addPhotoButton, step.binding.photoDeleteButton).map { it.text.toString() })
        val strip = step.binding.photoRecycler
        fun thumbnail(position: Int) = strip.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.right > 0 && it.left < strip.width }
            ?.findViewById<android.widget.ImageView>(pl.ixdavia.android.lokalnie.R.id.photo)
        JobSteps.idleUntil(screen) { (0..1).all { thumbnail(it)?.let { photo -> photo.isShown && photo.drawable != null } == true } }
    }

    // The title step from the app's start shows one back arrow, its own toolbar's: the description editor in it shows none of
    // its own (that arrow's tap asked the step for a NavController it has not and crashed).
    @Test
    @Config(application = MainApplication::class)
    fun theTitleStepShowsOnlyItsOwnBackArrow() = onFormStep(FormStepType.PHOTO_NAME_DESCRIPTION) { activity, screen, _ ->
        val step = activity.supportFragmentManager.findFragmentByTag(FormStepType.PHOTO_NAME_DESCRIPTION.value) as PhotoNameDescriptionFragment
        JobSteps.idleUntil(screen) { step.childFragmentManager.findFragmentByTag("web_view_editor_fragment_tag")?.view?.isShown == true }
        fun arrows(view: View): Int = (if (view is Toolbar && view.isShown && view.navigationIcon != null) 1 else 0) +
            ((view as? ViewGroup)?.children?.sumOf { arrows(it) } ?: 0)
        assertEquals(1, arrows(activity.window.decorView))
    }
}
