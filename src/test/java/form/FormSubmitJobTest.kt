package form

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.di.draftRepository
import crop.RawPhoto
import data.ThankYouData
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.main.presentation.FormActivity
import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.FormThankYouActivity
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.navigation.model.FormActionNavigationArg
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

    /** Signs in as anna, stores [draft] as the steps store it, opens the form as the Sell tab does and taps submit. */
    private fun submit(draft: (Draft) -> Draft, then: (FormActivity, Screen) -> Unit) {
        JobSteps.signIn(app, "anna", "anna123")
        val drafts = app.appComponent.draftRepository.get()
        runBlocking(Dispatchers.IO) { drafts.saveDraft(draft(drafts.draft())) }
        val intent = Intent(app, FormActivity::class.java)
            .putExtra("entry_source_tag", "selling_button")
            .putExtra("form_action", FormActionNavigationArg.New())
        Robolectric.buildActivity(FormActivity::class.java, intent).setup().use { controller ->
            val form = controller.get()
            val screen = Screen(form)
            JobSteps.idleUntil(screen) { form.binding.content.isShown && "Put up for sale" in screen.texts() }
            screen.tap("Put up for sale")
            then(form, screen)
        }
    }

    @Test
    fun aFilledFormIsPublishedAndTheThankYouPageOpens() {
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

    // The backend stand-in rejects a draft without a title or price: its messages show on the form, which stays open with its draft.
    @Test
    fun aDraftTheBackendRejectsStaysWithItsMessages() {
        submit({ it.copy(category = Draft.Category(categoryId = "c51", name = "Rowery"), offerType = Draft.OfferType(selectedOfferType = "CLASSIFIED")) }) { form, screen ->
            JobSteps.idleUntil(screen) { screen.texts().any { "Podaj tytuł" in it } }
            assertTrue(screen.texts().toString(), screen.texts().any { "Podaj cenę" in it })
            assertTrue(!form.isFinishing && shadowOf(form).nextStartedActivity == null)
        }
        assertEquals("c51", runBlocking(Dispatchers.IO) { app.appComponent.draftRepository.get().draft() }.category.categoryId)
    }
}
