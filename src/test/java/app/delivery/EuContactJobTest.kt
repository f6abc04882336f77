/*
 * Runs the EU contact view model against a real draft repository on an in-memory Room database
 * under Robolectric. The main looper is idled until the expected state or effect appears. The
 * draft is seeded before the view model is built, so its initial load finds the stored contact.
 * The test then edits the city and zip code, submits, and reads the draft back from the same
 * repository.
 */
package app.delivery

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.tracking.AppDispatchers
import app.form.state.ComponentStateLoader
import app.form.state.DraraRixSyncDraftUseCase
import app.listing.ListingSource
import draft.repository.DraftStorage
import form.FormComponent
import form.FormComponentHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.form.common.data.storage.LocallyFormDatabase
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import provider.Provider

/**
 * The EU contact form of the conditions-of-sale step: it opens with the contact the draft holds, and
 * saving writes the typed contact back into the draft kept in Room.
 */
@RunWith(RobolectricTestRunner::class)
class EuContactJobTest {

    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocallyFormDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * The io dispatcher is Unconfined, so repository work starts on the calling thread instead of
     * a background pool.
     */
    private val drafts = DraftStorage.repository(database, AppDispatchers(io = Dispatchers.Unconfined))
    /**
     * The host binds a component for a new listing. The state loader and the sync use case given
     * to the view model both reach the draft through this host.
     */
    private val host = FormComponentHost(Provider { FormComponent.Builder(drafts) }).also { it.bindComponent(ListingSource.New()) }

    @After
    fun tearDown() = database.close()

    /**
     * Idles the main looper up to 200 times with a 10 ms sleep after each failed check, which is
     * roughly two seconds. If the condition is still false after that, it throws AssertionError.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition never met")
    }

    @Test
    fun theDraftsContactIsShownAndTheSavedOneGoesBackIntoTheDraft() {
        runBlocking {
            val draft = drafts.draft()
            drafts.saveDraft(draft.copy(contact = draft.contact.copy(euContactInfo = Draft.Contact.EuContactInfo(name = "Anna Nowak", city = "Kraków"))))
        }
        val viewModel = EuContactViewModel(ComponentStateLoader(host), DraraRixSyncDraftUseCase(drafts, host))

        idleUntil { viewModel.effectsView.value.any { it is EuContactAction.SetInitialValues } }
        assertEquals("Anna Nowak", viewModel.state.value.euContactData.name)

        // The city goes through the generic update, while the zip code has its own setter. The
        // wait below only checks that the zip code has reached the state before submitting.
        viewModel.update(viewModel.viewModelScope) { copy(city = "Gdańsk") }
        viewModel.updateZipCode("80-001")
        idleUntil { viewModel.state.value.euContactData.zipCode == "80-001" }
        viewModel.submitIndividualContact()
        idleUntil { viewModel.effectsView.value.any { it == EuContactAction.Confirm } }

        val saved = runBlocking { drafts.draft() }.contact.euContactInfo
        // The name from the seeded draft is kept and only the city and zip code change. Every
        // other field keeps its EuContactInfo default.
        assertEquals(Draft.Contact.EuContactInfo(name = "Anna Nowak", city = "Gdańsk", zipCode = "80-001"), saved)
    }
}
