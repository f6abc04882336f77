/*
 * Seeds a draft in an in-memory Room database, runs ClearNoLongerValidParametersUseCase.doWork
 * with the repository and a form host bound to a new listing, then reads the stored parameters
 * back and compares each map.
 */
package form.extendedparameter

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.tracking.AppDispatchers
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
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft.Parameters.ParameterItem
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft.Parameters.ParametersInput
import provider.Provider

/**
 * After a category change the stored parameters lose what the new parameter list no longer accepts (DraftParametersMapper's part).
 */
@RunWith(RobolectricTestRunner::class)
class ClearNoLongerValidParametersUseCaseTest {

    /**
     * Each test instance gets a fresh in-memory database; main-thread queries are allowed because
     * the runBlocking calls run on Robolectric's main thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocallyFormDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * The Unconfined io dispatcher starts the repository's work in the calling coroutine instead
     * of on a background pool.
     */
    private val repository = DraftStorage.repository(database, AppDispatchers(io = Dispatchers.Unconfined))
    private val host = FormComponentHost(Provider { FormComponent.Builder(repository) }).also { it.bindComponent(ListingSource.New()) }

    @After
    fun tearDown() = database.close()

    @Test
    fun choicesRangesAndValuesTheDestinationListsGoTheOthersStay() = runBlocking {
        val red = ParameterItem("red", "Czerwony")
        val blue = ParameterItem("blue", "Niebieski")
        val draft = repository.draft()
        repository.saveDraft(
            draft.copy(
                parameters = draft.parameters.copy(
                    parametersInput = ParametersInput(
                        selected = mapOf("color" to setOf(red, blue), "size" to setOf(ParameterItem("m", "M"))),
                        modifiedSingleValue = mapOf("model" to "X1", "brand" to "Kross"),
                        modifiedRange = mapOf("year" to ("2010" to "2015")),
                        parametersNames = mapOf("color" to "Kolor", "size" to "Rozmiar", "model" to "Model"),
                    ),
                ),
            ),
        )

        // The argument names the entries that go: blue under color, l under size, model, year, and
        // the names of size and model.
        ClearNoLongerValidParametersUseCase(repository, host).doWork(
            ParametersInput(
                selected = mapOf("color" to setOf(blue), "size" to setOf(ParameterItem("l", "L"))),
                modifiedSingleValue = mapOf("model" to ""),
                modifiedRange = mapOf("year" to ("" to "")),
                parametersNames = mapOf("size" to "Rozmiar", "model" to "Model"),
            ),
        )

        val cleared = repository.draft().parameters.parametersInput
        // blue was named, so only red is left under color; size keeps m, since only l was named.
        assertEquals(mapOf("color" to setOf(red), "size" to setOf(ParameterItem("m", "M"))), cleared.selected)
        // model was named, with an empty value, and is dropped; brand was not named and stays.
        assertEquals(mapOf("brand" to "Kross"), cleared.modifiedSingleValue)
        // year was named with empty bounds and goes, which leaves no ranges.
        assertEquals(emptyMap<String, Pair<String, String>>(), cleared.modifiedRange)
        // model's name goes, but size's stays although it was also named; color's was not named
        // and stays.
        assertEquals(mapOf("color" to "Kolor", "size" to "Rozmiar"), cleared.parametersNames)
    }
}
