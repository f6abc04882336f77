package app.draft

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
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
import stub.backend.BackendServer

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

    private fun submit(draft: Draft) = runBlocking { submitter.validateAndSubmitForm(OfferMapper.toOfferRequest(draft)) }

    @Test
    fun aCompleteDraftIsPublished() {
        val draft = runBlocking { drafts.draft() }.copy(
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

        val result = submit(draft) as FormResult.Success

        assertTrue(result.metadata.slug, result.metadata.slug.startsWith("iphone-12-pro-"))
        assertTrue(result.metadata.itemUrl.endsWith("/oferta/" + result.metadata.slug))
    }

    @Test
    fun aDraftMissingFieldsComesBackWithTheirErrors() {
        val draft = runBlocking { drafts.draft() }.copy(
            category = Draft.Category(categoryId = "c11", name = "Telefony"),
            offerType = Draft.OfferType(selectedOfferType = "CLASSIFIED"),
        )

        val errors = (submit(draft) as FormResult.ValidationErrors).errors

        assertTrue(FormError.Name("Podaj tytuł") in errors)
        assertTrue(FormError.Price("Podaj cenę") in errors)
        val parameters = errors.filterIsInstance<FormError.Parameters>().single()
        assertEquals(setOf("p-brand"), parameters.errors.keys)
    }
}
