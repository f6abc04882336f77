/*
 * Maps drafts to offer requests with OfferMapper and submits them through
 * ValidationRepositoryImpl. Its client is signed in against a local backend server, and drafts
 * live in an in-memory Room database. completeDraft starts from the repository's draft and fills
 * every field a publishable offer needs. The tests check three outcomes: a published result, an
 * edit result with its tracked analytics event, and the field errors for a nearly empty draft.
 */
package app.draft

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.form.FormEvent
import app.core.tracking.AppDispatchers
import app.form.FormError
import app.form.FormResult
import app.form.data.OfferTypeParser
import app.offer2.OfferMapper
import chat.signedInClient
import crop.RawPhoto
import draft.repository.DraftStorage
import formerrors.ErrorHandler
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.form.common.data.storage.LocallyFormDatabase
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.lokalnie.tracker.EnvironmentType
import pl.ixdavia.lokalnie.tracker.analytics.form.FormTrackerImpl
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import stub.backend.BackendServer
import tracking.AnalyticsSink

/**
 * The sell form's last step: the draft is mapped to the offer request and submitted to the
 * backend stand-in, which publishes it or answers with the fields to mend.
 */
@RunWith(RobolectricTestRunner::class)
class SubmitFormJobTest {

    private val backend = BackendServer.start(0)
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocallyFormDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val drafts = DraftStorage.repository(database, AppDispatchers(io = Dispatchers.Unconfined))
    private val submitter = ValidationRepositoryImpl(OfferTypeParser(backend.signedInClient("anna", "anna123")), ErrorHandler())

    @After
    fun tearDown() {
        database.close()
        backend.stop()
    }

    /**
     * Blocks on the suspend submit call. Each test casts the result, so an unexpected FormResult
     * subtype fails with ClassCastException.
     */
    private fun submit(draft: Draft) = runBlocking { submitter.validateAndSubmitForm(OfferMapper.toOfferRequest(draft)) }

    private fun completeDraft() = runBlocking { drafts.draft() }.copy(
        photos = Draft.Photos(listOf(RawPhoto("local-1", "", mainPhoto = true, uploadedImageId = "ph1"))),
        name = Draft.Name("iPhone 12 Pro"),
        category = Draft.Category(categoryId = "c11", name = "Telefony"),
        condition = Draft.Condition("VERY_GOOD"),
        parameters = Draft.Parameters(
            parametersInput = Draft.Parameters.ParametersInput(
                selected = mapOf("p-brand" to setOf(Draft.Parameters.ParameterItem("apple", "Apple"))),
            ),
        ),
        offerType = Draft.OfferType(selectedOfferType = "CLASSIFIED"),
        price = Draft.Price(BigDecimal("1500")),
        location = Draft.Location(id = "city-poznan"),
    )

    @Test
    fun aCompleteDraftIsPublished() {
        val result = submit(completeDraft()) as FormResult.Success

        // The slug is used as the assertion message, so a failure shows its actual value. The slug
        // must start with the dashed, lowercase title, and the item URL must end with /oferta/
        // plus that slug.
        assertTrue(result.metadata.slug, result.metadata.slug.startsWith("iphone-12-pro-"))
        assertTrue(result.metadata.itemUrl.endsWith("/oferta/" + result.metadata.slug))
    }

    // Saving an edited offer is tracked under the offer's id, not the local draft's.
    @Test
    fun anEditedOfferIsSavedAndTrackedUnderItsId() {
        // Edit carries both a slug and an id, and the id o1 is the value that must reach the
        // event.
        val draft = completeDraft().copy(formAction = Draft.FormAction.Edit(offerSlug = "iphone-12-64gb", offerId = "o1"))
        val events = mutableListOf<AnalyticsEvent>()
        // Collects events in the list instead of sending them anywhere.
        val sink = object : AnalyticsSink {
            override val environment = EnvironmentType.ALL
            override fun track(event: AnalyticsEvent) { events += event }
        }

        assertTrue(submit(draft) is FormResult.SuccessEdit)
        FormEvent.EditForm(draft).track(FormTrackerImpl(sink))

        // single() also checks that tracking produced exactly one event.
        assertEquals("o1", events.single().customParameters["offer_id"])
    }

    @Test
    fun aDraftMissingFieldsComesBackWithTheirErrors() {
        // Only the category and offer type are set, so the title, the price and the p-brand
        // parameter are reported missing.
        val draft = runBlocking { drafts.draft() }.copy(
            category = Draft.Category(categoryId = "c11", name = "Telefony"),
            offerType = Draft.OfferType(selectedOfferType = "CLASSIFIED"),
        )

        val errors = (submit(draft) as FormResult.ValidationErrors).errors

        assertTrue(FormError.Name("Podaj tytuł") in errors)
        assertTrue(FormError.Price("Podaj cenę") in errors)
        val parameters = errors.filterIsInstance<FormError.Parameters>().single()
        // Parameter errors are keyed by parameter id, and p-brand is the only missing one.
        assertEquals(setOf("p-brand"), parameters.errors.keys)
    }
}
