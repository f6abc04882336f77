package form

import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import app.di.draftRepository
import app.listing.ListingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.main.presentation.FormActivity
import pl.ixdavia.android.lokalnie.form.main.presentation.views.StepLayout
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.MainActivity
import pl.ixdavia.android.lokalnie.navigation.model.FormActionNavigationArg
import pl.ixdavia.android.lokalnie.main.StoppableBackendRule
import stub.compose.ComposeFramesRule
import stub.device.Screen

/**
 * The sell form's host as the Sell tab opens it: the add-offer button goes through the app's navigator to FormActivity
 * (a new offer), which loads the form from the backend stand-in as the signed-in seller anna and opens its steps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class FormHostJobTest {

    companion object {
        @ClassRule @JvmField val backend = StoppableBackendRule()
    }

    @get:Rule val frames = ComposeFramesRule()

    @Test
    fun addOfferOpensTheFormAndItsFirstStep() = onSellTabForm { form, screen ->
        assertEquals("selling_button", form.intent.getStringExtra("entry_source_tag"))
        assertEquals(FormActionNavigationArg.New(), form.intent.getParcelableExtra<FormActionNavigationArg>("form_action"))
        // The form is loaded: its steps and the regulations are shown, and the submit button under them.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Put up an offer", "Photos and title", "Category", "Put up for sale")))

        form.binding.photoDescriptionStep.performClick()
        val step = shadowOf(form).nextStartedActivity
        assertEquals(StepActivity::class.java.name, step.component?.className)
        assertEquals(FormStepType.PHOTO_NAME_DESCRIPTION.value, step.getStringExtra("extra_step_value"))
        assertEquals(ListingSource.New(), step.getParcelableExtra<ListingSource>("extra_form_action"))
    }

    // The parameters step's check with a required parameter empty: its message shows in the step, which stays.
    @Test
    fun aFailedParametersCheckShowsItsMessageInTheStep() = onSellTabForm({ it.copy(name = Draft.Name("Apple iPhone 12"), category = Draft.Category(categoryId = "c11")) }) { form, _ ->
        onStepOf(form, form.binding.parametersStep) { step, screen ->
            JobSteps.idleUntil(screen) { step.findViewById<View>(R.id.parameters)?.isShown == true && "Pamięć wbudowana" in screen.texts() }
            screen.tap(step.getString(R.string.step_button_next))
            JobSteps.idleUntil(screen) { "Uzupełnij: Marka" in screen.texts() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertFalse(step.isFinishing)
        }
    }

    // Back on the photo and title step leaves it: the description editor inside it takes no back of its own.
    @Test
    fun backLeavesThePhotoAndTitleStep() = onSellTabForm { form, _ ->
        onStepOf(form, form.binding.photoDescriptionStep) { step, screen ->
            JobSteps.idleUntil(screen) { step.findViewById<View>(R.id.editorContainer)?.isShown == true }
            step.onBackPressedDispatcher.onBackPressed()
            JobSteps.idleUntil(screen) { step.isFinishing }
        }
    }

    // A new form opened on an empty draft: back from its photo and title step, which stored a title, the reloaded form tells of no
    // restored draft.
    @Test
    fun aFormFilledInThisSessionTellsOfNoRestoredDraft() = onSellTabForm { form, screen ->
        assertFalse(form.binding.draftRestoredMessage.isShown)
        val drafts = ApplicationProvider.getApplicationContext<MainApplication>().appComponent.draftRepository.get()
        form.binding.photoDescriptionStep.performClick()
        val step = shadowOf(form).nextStartedActivityForResult
        runBlocking(Dispatchers.IO) { drafts.saveDraft(drafts.draft().copy(name = Draft.Name("Rower miejski"))) }
        shadowOf(form).receiveResult(step.intent, android.app.Activity.RESULT_CANCELED, null)
        JobSteps.idleUntil(screen) { "Rower miejski" in screen.texts() && !form.viewModel.state.value.isLoading }
        assertFalse(form.binding.draftRestoredMessage.isShown)
    }

    // A new form opened on a draft left with content tells it was restored; "Clear the form" empties it, and the message goes.
    @Test
    fun aClearedFormTellsOfNoRestoredDraft() = onSellTabForm({ it.copy(name = Draft.Name("Rower miejski")) }) { form, screen ->
        assertTrue(form.binding.draftRestoredMessage.isShown)
        screen.tap(form.getString(R.string.form_clear_draft))
        JobSteps.idleUntil(screen) { "Rower miejski" !in screen.texts() && !form.viewModel.state.value.isLoading }
        assertFalse(form.binding.draftRestoredMessage.isShown)
    }

    // The conditions step's help next to the EU contact tells what it is; its button closes it.
    @Test
    fun theEuContactHelpTellsWhatItIs() = onSellTabForm({ it.copy(name = Draft.Name("Laptop Dell"), category = Draft.Category(categoryId = "c12")) }) { form, _ ->
        onStepOf(form, form.binding.draraRixStep) { step, screen ->
            JobSteps.idleUntil(screen) { step.findViewById<View>(R.id.aboutEuContactButton)?.isShown == true }
            screen.tap(step.getString(R.string.drararix_about_eu_contact))
            JobSteps.idleUntil(screen) { "Rozumiem" in screen.texts() }
            assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Dane kontaktowe w UE", step.getString(R.string.about_eu_contact_description))))
            screen.tap("Rozumiem")
            JobSteps.idleUntil(screen) { "Rozumiem" !in screen.texts() }
        }
    }

    // The advertisement step reads the backend's subtitle over its packages; "Bez wyróżnienia" is the app's own choice, once.
    @Test
    fun theAdvertisementStepShowsThePackagesSubtitle() = onSellTabForm({ it.copy(name = Draft.Name("Laptop Dell"), category = Draft.Category(categoryId = "c12")) }) { form, _ ->
        onStepOf(form, form.binding.syvoZaStep) { _, screen ->
            JobSteps.idleUntil(screen) { "Wybierz czas trwania" in screen.texts() }
            assertEquals(screen.texts().toString(), 1, screen.texts().count { it == "Bez wyróżnienia" })
            assertFalse(screen.texts().toString(), "c12" in screen.texts())
        }
    }

    // The advertisement step visited and left without a package or promotion, which the backend's validation accepts: its row
    // shows the placeholders, no error.
    @Test
    fun theAdvertisementStepLeftWithoutAPackageShowsNoError() = onSellTabForm({
        it.copy(name = Draft.Name("Laptop Dell"), category = Draft.Category(categoryId = "c12"), visitedSteps = Draft.VisitedSteps(setOf(FormStepType.ADVERTISEMENT_OPTIONS)))
    }) { form, screen ->
        JobSteps.idleUntil(screen) { "Pakiet" in JobSteps.texts(form.binding.syvoZaStep) }
        assertEquals(StepLayout.StepState.FILLED, form.binding.syvoZaStep.stepState)
    }

    // A seller the backend stand-in restricts gets the restriction in place of the form; its button opens the page that lifts it.
    @Test
    fun aRestrictedSellerGetsTheRestrictionInsteadOfTheForm() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        JobSteps.signIn(app, "sklep_ola", "ola123")
        val intent = Intent(app, FormActivity::class.java).putExtra("form_action", FormActionNavigationArg.New())
        Robolectric.buildActivity(FormActivity::class.java, intent).setup().use { controller ->
            val form = controller.get()
            val screen = Screen(form)
            JobSteps.idleUntil(screen) { form.getString(R.string.form_restriction_selling_blocked) in screen.texts() }
            assertFalse(form.binding.content.isShown)
            screen.tap(form.getString(R.string.form_restriction_action))
            val page = shadowOf(form).nextStartedActivity
            assertTrue(page.toString(), page.dataString.orEmpty().endsWith("/sprzedaz"))
        }
    }

    // A form that can't load (the backend can't be reached) shows the placeholder in its place; its button loads the form
    // once the backend is back.
    @Test
    fun aFormThatCantLoadIsLoadedAgainFromThePlaceholder() = try {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        JobSteps.signIn(app, "anna", "anna123")
        backend.down()
        val intent = Intent(app, FormActivity::class.java).putExtra("form_action", FormActionNavigationArg.New())
        Robolectric.buildActivity(FormActivity::class.java, intent).setup().use { controller ->
            val form = controller.get()
            val screen = Screen(form)
            val placeholder = form.binding.noContentPlaceholder
            JobSteps.idleUntil(screen) { placeholder.isShown && JobSteps.buttonIn(placeholder) != null }
            assertFalse(form.binding.content.isShown)
            backend.up()
            JobSteps.buttonIn(placeholder)!!.performClick()
            JobSteps.idleUntil(screen) { form.binding.content.isShown && "Put up for sale" in screen.texts() }
            assertFalse(placeholder.isShown)
        }
    } finally {
        backend.up()
    }
}
