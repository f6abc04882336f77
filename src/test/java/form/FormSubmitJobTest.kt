package form

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.draftRepository
import app.di.remoteConfigService
import app.rating.RatePreferences
import app.remoteconfig.RemoteConfigRepository
import crop.RawPhoto
import data.ThankYouData
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.main.presentation.FormActivity
import pl.ixdavia.android.lokalnie.form.main.presentation.views.StepLayout
import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.FormThankYouActivity
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.backend.BackendRule
import stub.device.Screen

/**
 * The sell form host's submit button: the draft kept in Room goes to the backend stand-in as the submit mutation; a published
 * offer clears the draft and opens the thank-you page, fields the backend rejects come back as a message on the form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class FormSubmitJobTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    /** Stores [draft] as the steps store it, opens the form from the Sell tab as anna and taps submit. */
    private fun submit(draft: (Draft) -> Draft, then: (FormActivity, Screen) -> Unit) = onSellTabForm(draft) { form, screen ->
        screen.tap("Put up for sale")
        then(form, screen)
    }

    /** Publishes a filled bike offer from the form: the thank-you page's intent the form starts. */
    private fun publish(): Intent {
        var thankYou: Intent? = null
        submit({
            it.copy(
                photos = Draft.Photos(listOf(RawPhoto("local-1", "", mainPhoto = true, uploadedImageId = "ph1"))),
                name = Draft.Name("Rower miejski"),
                category = Draft.Category(categoryId = "c51", name = "Rowery"),
                condition = Draft.Condition("VERY_GOOD"),
                offerType = Draft.OfferType(selectedOfferType = "CLASSIFIED"),
                price = Draft.Price(BigDecimal("450")),
                location = Draft.Location(id = "city-poznan"),
            )
        }) { form, screen ->
            JobSteps.idleUntil(screen) { form.isFinishing }
            thankYou = shadowOf(form).nextStartedActivity
        }
        return thankYou!!
    }

    @Test
    fun aFilledFormIsPublishedAndTheThankYouPageOpens() {
        val thankYou = publish()
        assertEquals(FormThankYouActivity::class.java.name, thankYou!!.component?.className)
        val published = thankYou!!.getParcelableExtra<ThankYouData>("extra_thank_you_data")!!
        assertTrue(published.slug, published.slug.startsWith("rower-miejski-"))
        assertEquals(backend.baseUrl() + "/oferta/" + published.slug, published.url)
        // The published offer's draft is cleared: the next new form starts empty.
        assertNull(runBlocking(Dispatchers.IO) { app.appComponent.draftRepository.get().draft() }.name.name)

        Robolectric.buildActivity(FormThankYouActivity::class.java, thankYou).setup().use { controller ->
            val page = controller.get()
            val screen = Screen(page)
            JobSteps.idleUntil(screen) { "Your offer is up for sale" in screen.texts() }
            screen.tap("See the offer")
            assertEquals(published.url, shadowOf(page).nextStartedActivity.dataString)
        }
    }

    // The thank-you page asks Play for an in-app review when the NPS survey's remote-config flag is off (it is on by default)
    // and the last review is 30 days old (RateAppCondition). There is no Play Store here: Play's review library logs the request
    // and fails it, and ReviewCompleteListener launches no review flow and leaves the page open (its onSuccess would finish it).
    @Test
    fun thePageAfterPublishingAsksPlayForAReviewAndStaysOpenWhenPlayFails() {
        val thankYou = publish()
        // The only default the page reads, set as the program sets its remote-config defaults.
        (app.appComponent.remoteConfigService.get() as RemoteConfigRepository).setDefaults(mapOf("nps_po_wystawieniu_przedmiotu_app" to false))
        RatePreferences(app).preferences.edit()
            .putLong("lokalnie_last_shown_time_in_millis", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31)).commit()
        val playLog = { ShadowLog.getLogsForTag("PlayCore").map { it.msg } }
        Robolectric.buildActivity(FormThankYouActivity::class.java, thankYou).setup().use { controller ->
            val page = controller.get()
            JobSteps.idleUntil(Screen(page)) { playLog().any { it.endsWith("Play Store app is either not installed or not the official version") } }
            assertTrue(playLog().toString(), playLog().any { it.endsWith("ReviewService : requestInAppReview (${app.packageName})") })
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(page.isFinishing)
            assertNull(shadowOf(page).nextStartedActivity)
        }
    }

    // An empty form submitted: the backend's summary gives the category row its error, which marks the row as the others are.
    @Test
    fun anEmptyFormsCategoryRowShowsItsError() = submit({ it }) { form, screen ->
        JobSteps.idleUntil(screen) { form.binding.categoryStep.stepState == StepLayout.StepState.ERROR }
        assertTrue(screen.texts().toString(), "Wybierz kategorię" in JobSteps.texts(form.binding.categoryStep))
    }

    // The backend stand-in rejects a draft without a title: its messages show on the form, which stays open with its draft;
    // the errors go into the draft and mark the photo step's row, while a filled step's row shows its value.
    @Test
    fun aDraftTheBackendRejectsStaysWithItsMessages() {
        submit({
            it.copy(category = Draft.Category(categoryId = "c51", name = "Rowery"), offerType = Draft.OfferType(selectedOfferType = "CLASSIFIED"), price = Draft.Price(BigDecimal("850")))
        }) { form, screen ->
            JobSteps.idleUntil(screen) { form.binding.photoDescriptionStep.stepState == StepLayout.StepState.ERROR }
            assertTrue(screen.texts().toString(), "Podaj tytuł" in JobSteps.texts(form.binding.photoDescriptionStep))
            assertTrue(screen.texts().toString(), "Cena: 850,00 zł" in JobSteps.texts(form.binding.draraRixStep))
            assertTrue(!form.isFinishing && shadowOf(form).nextStartedActivity == null)
            // Photos added afterwards, as the photo step adds them (it keeps the draft's photo message): the row drops that message.
            val photoMessage = "Dodaj co najmniej jedno zdjęcie"
            assertTrue(screen.texts().toString(), photoMessage in JobSteps.texts(form.binding.photoDescriptionStep))
            val drafts = app.appComponent.draftRepository.get()
            runBlocking(Dispatchers.IO) { drafts.draft().let { drafts.saveDraft(it.copy(photos = it.photos.copy(photos = listOf(RawPhoto("local-1", "", mainPhoto = true, uploadedImageId = "ph1"))))) } }
            JobSteps.idleUntil(screen) { photoMessage !in JobSteps.texts(form.binding.photoDescriptionStep) }
        }
        val draft = runBlocking(Dispatchers.IO) { app.appComponent.draftRepository.get().draft() }
        assertEquals("c51", draft.category.categoryId)
        assertEquals("Podaj tytuł", draft.name.errorMessage)
    }
}
