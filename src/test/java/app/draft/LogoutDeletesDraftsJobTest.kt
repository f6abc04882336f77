/*
 * Starts the real MainApplication under Robolectric with a class-wide backend rule, then signs in
 * and stores a draft that has a name. It opens MainActivity, taps the logout entry on the More
 * tab, and waits until the session is no longer authorized. The draft is then read back, and its
 * name must be null.
 */
package app.draft

import androidx.test.core.app.ApplicationProvider
import app.di.draftRepository
import app.di.sessionRepository
import form.showTabRow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.MainActivity
import stub.backend.BackendRule
import stub.device.Screen

/**
 * Logging out from the More tab (the app's logout invokers, DraftSaver among them) deletes the sell form's draft, so the
 * next user of the phone doesn't start from the last one's offer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class LogoutDeletesDraftsJobTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    @Test
    fun loggingOutDeletesTheDraft() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        JobSteps.serviceGuideSeen(app)
        JobSteps.signIn(app, "anna", "anna123")
        val drafts = app.appComponent.draftRepository.get()
        // Draft calls run inside runBlocking on Dispatchers.IO rather than on the test thread.
        runBlocking(Dispatchers.IO) { drafts.saveDraft(drafts.draft().copy(name = Draft.Name("Rower miejski"))) }
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val screen = Screen(activity)
            showTabRow(activity, screen, R.id.moreFragment, R.id.moreTabItems, "Log out")
            screen.tap("Log out")
            // The draft is checked only after the session flag shows the logout has taken effect.
            JobSteps.idleUntil(screen) { !app.appComponent.sessionRepository.get().sessionToken.authorized }
            // A null name means the title saved before logout is gone from the draft.
            assertNull(runBlocking(Dispatchers.IO) { drafts.draft() }.name.name)
        }
    }
}
