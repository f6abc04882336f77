package form

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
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
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.MainActivity
import pl.ixdavia.android.lokalnie.navigation.model.FormActionNavigationArg
import stub.backend.BackendRule
import stub.device.Screen

/**
 * The sell form's host as the Sell tab opens it: the add-offer button goes through the app's navigator and MainActivity's
 * navigation to FormActivity, for a new offer, as the signed-in seller anna.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class FormHostJobTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    @Test
    fun addOfferOpensTheFormHost() {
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
        assertEquals(FormActivity::class.java.name, formIntent.component?.className)
        assertEquals("selling_button", formIntent.getStringExtra("entry_source_tag"))
        assertEquals(FormActionNavigationArg.New(), formIntent.getParcelableExtra<FormActionNavigationArg>("form_action"))
    }
}
