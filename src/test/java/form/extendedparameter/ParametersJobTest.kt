package form.extendedparameter

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.tracking.AppDispatchers
import app.draft.LocallyFormRepositoryImpl
import app.form.Parameter
import app.form.draft.GetRelatedParametersUseCase
import app.graphql.client.ApolloClientHolder
import app.listing.ListingSource
import com.apollographql.apollo3.ApolloClient
import draft.repository.DraftStorage
import form.FormComponent
import form.FormComponentHost
import provider.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import form.onFormStep
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.backend.BackendRule
import stub.compose.ComposeFramesRule
import pl.ixdavia.android.lokalnie.form.common.data.storage.LocallyFormDatabase
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import stub.backend.BackendServer

/**
 * The parameters step of the sell form: the draft's category brings its parameters from the
 * backend stand-in, and a chosen option brings the parameters related to it.
 */
@RunWith(RobolectricTestRunner::class)
class ParametersJobTest {

    companion object {
        // The app's backend (the app-start test's); the other tests use their own server below.
        @ClassRule @JvmField val appBackend = BackendRule()
    }

    @get:Rule val frames = ComposeFramesRule()

    private val backend = BackendServer.start(0)
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocallyFormDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val drafts = DraftStorage.repository(database, AppDispatchers(io = Dispatchers.Unconfined))
    private val host = FormComponentHost(Provider { FormComponent.Builder(drafts) }).also { it.bindComponent(ListingSource.New()) }
    private val store = LocallyFormRepositoryImpl(ApolloClientHolder(ApolloClient.Builder().serverUrl(backend.graphqlUrl()).build()))
    private val getAllParameters = GetAllParametersUseCase(store, host, GetUpdatedParametersWithRelatedUseCase(host, GetRelatedParametersUseCase(store)))

    @After
    fun tearDown() {
        database.close()
        backend.stop()
    }

    @Test
    fun theCategorysParametersComeWithThoseRelatedToTheChosenOption() = runBlocking {
        drafts.saveDraft(
            drafts.draft().copy(
                category = Draft.Category(categoryId = "c11", name = "Telefony"),
                parameters = Draft.Parameters(
                    parametersInput = Draft.Parameters.ParametersInput(
                        selected = mapOf("p-brand" to setOf(Draft.Parameters.ParameterItem("apple", "Apple"))),
                    ),
                ),
            ),
        )

        val parameters = getAllParameters.getAllParameters().associateBy { it.id }

        assertEquals(setOf("p-brand", "p-memory", "p-model"), parameters.keys)
        val brand = parameters.getValue("p-brand") as Parameter.ChoiceParameter.SingleChoice
        assertEquals(listOf("Apple", "Samsung", "Xiaomi"), brand.allItems.map { it.name })
        assertTrue(brand.required)
        val memory = parameters.getValue("p-memory") as Parameter.ValueParameter.Range
        assertEquals(Parameter.ValueParameter.ValueType.IntegerType, memory.type)
        assertEquals(1024.0, memory.validation?.maximumValue)
    }

    // On the bike's parameters step (Rowery, its condition "Bardzo dobry" the default), the frame size typed as a range,
    // the upper bound right after the lower one (quicker than a save of the draft), and typed over twice more: each time the
    // draft keeps the bounds typed last, not an older copy saved late. (Each try showed the fault about every other time.)
    @Test
    @Config(application = MainApplication::class)
    fun aRangeTypedQuicklyKeepsBothBounds() = onFormStep(
        FormStepType.PARAMETERS,
        { it.copy(name = Draft.Name("Rower miejski"), category = Draft.Category(categoryId = "c51", name = "Rowery"), offerType = Draft.OfferType(defaultOfferType = "CLASSIFIED")) },
    ) { _, screen, stored ->
        JobSteps.idleUntil(screen) { screen.texts().containsAll(listOf("Bardzo dobry", "Rozmiar ramy")) }
        val frame = { runBlocking { stored.draft() }.parameters.parametersInput.modifiedRange["p-frame"] }
        for (bounds in listOf("19" to "21", "18" to "22", "20" to "24")) {
            screen.type("#rangeFrom", bounds.first)
            screen.type("#rangeTo", bounds.second)
            try {
                JobSteps.idleUntil(screen) { frame() == bounds }
            } catch (e: AssertionError) {
                throw AssertionError("typed $bounds, the draft's frame size: ${frame()}", e)
            }
            // Every save has landed by now: the last one holds the bounds typed last.
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
            assertEquals(bounds, frame())
        }
    }

    @Test(expected = AbortWorkException::class)
    fun aDraftWithoutACategoryHasNoParametersToFetch() {
        runBlocking { getAllParameters.getAllParameters() }
    }
}
