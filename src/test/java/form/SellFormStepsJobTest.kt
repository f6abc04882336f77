package form

import app.form.state.DraftConditionsUpdater
import app.form.state.FormStateUpdater

import androidx.room.Room
import form.photos.PhotosStepLoader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import app.draft.ValidationRepositoryImpl
import app.form.data.OfferTypeParser
import app.form.state.ValidationRunner
import form.draft.ValidationResult
import formerrors.ErrorHandler
import java.math.BigDecimal
import syvoza.usecase.SyvoZaLoadUseCase

/**
 * The sell form's steps as they load: the server's part comes from the backend stand-in through the
 * app's Apollo client, the draft's part from the draft kept in Room.
 */
@RunWith(RobolectricTestRunner::class)
class SellFormStepsJobTest : SellFormJobTestBase() {

    @Test
    fun thePhotosStepPairsTheServersPhotoSettingsWithTheDraftsPhotos() = runBlocking {
        val draft = drafts.draft()
        drafts.saveDraft(draft.copy(category = Draft.Category(categoryId = "c12")))

        val step = PhotosStepLoader(repository, host).execute(Unit)

        assertEquals(8, step.fromServer.maxPhotos)
        assertEquals("Galeria", step.fromServer.labels.sourceGallery)
        assertEquals(drafts.draft().photos, step.fromDraft)
    }

    // The conditions of sale: forms of sale, delivery and contact, and the draft records the visit.
    @Test
    fun theConditionsStepLoadsTheCategorysFormsOfSaleAndRecordsTheVisit() = runBlocking {
        val draft = drafts.draft()
        // The draft's category sells only through Buy now, while the server preselects its default (classified).
        drafts.saveDraft(draft.copy(name = Draft.Name("Laptop Dell"), category = Draft.Category(categoryId = "c12", supportedFormsOfSale = setOf("BUY_NOW")), offerType = Draft.OfferType(defaultOfferType = "CLASSIFIED")))

        val result = FormStateUpdater(repository, drafts, host, DraftConditionsUpdater()).execute(Unit)

        val offerTypes = result.fromServer.offerTypes.associateBy { it.id }
        assertEquals(listOf("BUY_NOW"), offerTypes.values.filter { it.selected }.map { it.id })
        assertEquals(false, offerTypes.getValue("CLASSIFIED").supported)
        assertTrue(result.fromServer.deliveryParcelGroups.isNotEmpty())
        val saved = drafts.draft()
        assertTrue(FormStepType.CONDITIONS_OF_SALE in saved.visitedSteps.steps)
        assertEquals("gabaryt-A", saved.deliveryOptions.selectedParcelGroupId)
        assertEquals(saved.deliveryOptions, result.fromDraft.deliveryOptions)
    }

    // The advertisement options: without a chosen package the server's default one is preselected with its default upgrades.
    @Test
    fun theAdvertisementStepPreselectsTheDefaultPackage() = runBlocking {
        drafts.saveDraft(drafts.draft().copy(category = Draft.Category(categoryId = "c12")))

        val step = SyvoZaLoadUseCase(repository, host, drafts).execute(Unit)

        assertEquals(listOf("pkg-30", "pkg-60"), step.fromServer.publicationPackagesData?.publicationPackages?.map { it.id })
        assertEquals(Draft.PublicationPackage(id = "pkg-30", upgrades = emptyList()), step.fromDraft.publicationPackage)
        assertEquals(step.fromDraft.publicationPackage, drafts.draft().publicationPackage)
    }

    // The conditions step's validation: the server's violations are written into the draft's fields.
    @Test
    fun conditionsValidationWritesTheViolationsIntoTheDraft() = runBlocking {
        drafts.saveDraft(drafts.draft().copy(category = Draft.Category(categoryId = "c12"), offerType = Draft.OfferType(selectedOfferType = "BUY_NOW"), price = Draft.Price(BigDecimal("0.50"))))

        val result = ValidationRunner(drafts, host, ValidationRepositoryImpl(OfferTypeParser(client), ErrorHandler())).execute(Unit)

        assertTrue(result is ValidationResult.Failure)
        val saved = drafts.draft()
        assertTrue(saved.price.errorMessage.orEmpty().startsWith("Cena musi wynosić co najmniej"))
        assertEquals("Wybierz lokalizację", saved.location.errorMessage)
        assertEquals(null, saved.quantity.errorMessage)
    }
}
