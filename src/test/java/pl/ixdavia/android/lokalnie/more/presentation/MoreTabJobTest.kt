package pl.ixdavia.android.lokalnie.more.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.list.ListItem
import app.more2.ListCell
import header.DestinationRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.MainActivity
import org.junit.ClassRule
import stub.backend.BackendRule
import app.di.sessionRepository
import form.showTabRow
import stub.device.Screen

/**
 * The More tab as the bottom bar opens it: MoreFragment with its view model from the app's DI; its rows
 * come from the remote-config sections and, for a logged-in user, the profile from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MoreTabJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    private val app: MainApplication = ApplicationProvider.getApplicationContext()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private var rows: List<ListItem> = emptyList()

    /** Opens the More tab and collects the texts of its rows (and their inner lists) while stepping through them; keeps its rows. */
    private fun moreTabTexts(until: (Set<String>) -> Boolean): Set<String> =
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.binding.bottomNavigation.selectedItemId = R.id.moreFragment
            fun list() = activity.findViewById<RecyclerView>(R.id.moreTabItems)
            val shown = mutableSetOf<String>()
            val end = System.currentTimeMillis() + 15_000
            var step = 0
            while (System.currentTimeMillis() < end && !until(shown)) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                Thread.sleep(20)
                val list = list() ?: continue
                list.scrollToPosition(step++ % maxOf(1, list.adapter!!.itemCount))
                shown += texts(list)
            }
            rows = (list()!!.adapter as ListAdapter<ListItem, *>).currentList
            shown
        }

    @Test
    fun loggedOutUserSeesTheLoginButtonAndThePublicSection() {
        JobSteps.serviceGuideSeen(app)
        val shown = moreTabTexts { it.contains("Pomoc i kontakt") && it.any { t -> t.startsWith("Wersja ") } }
        assertTrue(shown.toString(), shown.containsAll(listOf("More", "Zaloguj się", "Inne", "Pomoc i kontakt", "Regulamin")))
        assertTrue(shown.toString(), shown.any { it.startsWith("Wersja ") })
        // Sections flagged authorized and the logout button are for logged-in users only.
        assertFalse(shown.toString(), shown.any { it in listOf("Moje Zakupy", "Rozliczenia", "Log out") })
        // The header (title, login button) heads the list, the version ends it.
        assertEquals(listOf(DestinationRouter, ListCell.Divider), rows.take(2))
        assertTrue(rows.last() is ListCell.Version)
    }

    @Test
    fun loggedInUserSeesTheProfileTheAccountSectionsAndLogout() {
        JobSteps.signIn(app, "anna", "anna123")
        val expected = listOf("Anna", "Moje Zakupy", "Ustawienia", "Rozliczenia", "Inne", "Log out")
        val shown = moreTabTexts { it.containsAll(expected) }
        assertTrue(shown.toString(), shown.containsAll(expected))
        assertFalse(shown.toString(), "Zaloguj się" in shown)
        assertTrue(rows.toString(), rows[1] is ListCell.AuthorizedCell && rows[rows.size - 2] is ListCell.LogoutCell)
        // The licences row closes the last section only.
        assertEquals(listOf(false, false, false, true), rows.filterIsInstance<ListCell.SectionCell>().map { ListCell.Spacer in it.cells })
    }

    /** anna logs out from More's last row and marek logs in: More shows marek's profile, fetched anew, not anna's cached one. */
    @Test
    fun theNextUserAfterALogoutSeesHisOwnProfile() {
        JobSteps.signIn(app, "anna", "anna123")
        assertTrue(moreTabTexts { "Anna" in it }.contains("Anna"))
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val screen = Screen(activity)
            showTabRow(activity, screen, R.id.moreFragment, R.id.moreTabItems, "Log out")
            screen.tap("Log out")
            JobSteps.idleUntil(screen) { !app.appComponent.sessionRepository.get().sessionToken.authorized }
        }
        JobSteps.signIn(app, "marek", "marek123")
        val shown = moreTabTexts { "Marek" in it }
        assertTrue(shown.toString(), "Marek" in shown && shown.any { it.startsWith("Kolekcjoner płyt.") })
        assertFalse(shown.toString(), "Anna" in shown || shown.any { it.startsWith("Sprzedaję rzeczy z domu.") })
    }
}
