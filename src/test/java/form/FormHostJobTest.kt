package form

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.listing.ListingSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.form.main.presentation.FormActivity
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.MainActivity
import pl.ixdavia.android.lokalnie.navigation.model.FormActionNavigationArg
import pl.ixdavia.android.lokalnie.main.StoppableBackendRule
import stub.device.Screen

/**
 * The sell form's host as the Sell tab opens it: the add-offer button goes through the app's navigator to FormActivity
 * (a new offer), which loads the form from the backend stand-in as the signed-in seller anna and opens its first step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class FormHostJobTest {

    companion object {
        @ClassRule @JvmField val backend = StoppableBackendRule()
    }

    @Test
    fun addOfferOpensTheFormAndItsFirstStep() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        JobSteps.signIn(app, "anna", "anna123")
        val formIntent = Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val screen = Screen(activity)
            activity.binding.bottomNavigation.selectedItemId = R.id.sellingFragment
            JobSteps.idleUntil(screen) { activity.findViewById<View>(R.id.zenreRixFab)?.isShown == true }
            activity.requireViewById<View>(R.id.zenreRixFab).performClick()
            // The navigator hands the form's action to MainActivity's navigation, which starts the host.
            var next: Intent? = null
            JobSteps.idleUntil(screen) { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
            controller.newIntent(next!!)
            JobSteps.idleUntil(screen) { shadowOf(activity).peekNextStartedActivity()?.component?.className == FormActivity::class.java.name }
            shadowOf(activity).nextStartedActivity
        }
        assertEquals("selling_button", formIntent.getStringExtra("entry_source_tag"))
        assertEquals(FormActionNavigationArg.New(), formIntent.getParcelableExtra<FormActionNavigationArg>("form_action"))

        Robolectric.buildActivity(FormActivity::class.java, formIntent).setup().use { controller ->
            val form = controller.get()
            val screen = Screen(form)
            // The form is loaded: its steps and the regulations are shown, and the submit button under them.
            JobSteps.idleUntil(screen) { form.binding.content.isShown && "Put up for sale" in screen.texts() }
            assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Put up an offer", "Photos and title", "Category")))

            form.binding.photoDescriptionStep.performClick()
            val step = shadowOf(form).nextStartedActivity
            assertEquals(StepActivity::class.java.name, step.component?.className)
            assertEquals(FormStepType.PHOTO_NAME_DESCRIPTION.value, step.getStringExtra("extra_step_value"))
            assertEquals(ListingSource.New(), step.getParcelableExtra<ListingSource>("extra_form_action"))
        }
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
