/*
 * Runs the promotion step's draft sync use case against an in-memory Room database and checks what
 * each update leaves in the stored draft. The updates run one after another in a single test, so
 * each later check also shows what earlier updates kept.
 */
package syvoza.usecase

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.tracking.AppDispatchers
import app.form.FormError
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
import pl.ixdavia.android.lokalnie.form.common.data.storage.LocallyFormDatabase
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import provider.Provider

/**
 * The promotion step (SyvoZa) writes the chosen promotion and publication package into the stored draft.
 */
@RunWith(RobolectricTestRunner::class)
class SyvoZaSyncDraftUseCaseTest {

    /**
     * Main-thread queries are allowed because the test calls the database from the thread
     * Robolectric treats as main.
     */
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocallyFormDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * With Unconfined as the IO dispatcher, the repository's IO work starts in the calling thread.
     */
    private val repository = DraftStorage.repository(database, AppDispatchers(io = Dispatchers.Unconfined))
    private val host = FormComponentHost(Provider { FormComponent.Builder(repository) }).also { it.bindComponent(ListingSource.New()) }
    private val useCase = SyvoZaSyncDraftUseCase(repository, host)

    @After
    fun tearDown() = database.close()

    @Test
    fun choicesAreStoredWithTheMessageOfTheirOwnErrorKindOnly() = runBlocking {
        useCase.doWork(
            SyvoZaSyncDraftUseCase.DraftUpdate.Promotion(
                "promo-2",
                setOf(FormError.Price("Cena jest za niska"), FormError.Promotion("Wybierz wyróżnienie")),
            ),
        )
        // Of the two errors, only the promotion one is kept as the message.
        assertEquals(Draft.Promotion(id = "promo-2", errorMessage = "Wybierz wyróżnienie"), repository.draft().promotion)

        useCase.doWork(SyvoZaSyncDraftUseCase.DraftUpdate.PublicationPackage("pkg-1", listOf("bump"), setOf(FormError.Price("x"))))
        // changing only the upgrades keeps the chosen package
        useCase.doWork(SyvoZaSyncDraftUseCase.DraftUpdate.PublicationPackageUpgrades(listOf("top"), emptySet()))
        // The Price error given with pkg-1 leaves the message at its default, and the upgrade-only
        // update replaces bump with top.
        assertEquals(Draft.PublicationPackage(id = "pkg-1", upgrades = listOf("top")), repository.draft().publicationPackage)
        // Package updates leave the earlier promotion in place.
        assertEquals("promo-2", repository.draft().promotion.id)
    }
}
