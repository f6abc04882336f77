/*
 * Wires DocumentsViewModel to real use cases. Drafts live in an in-memory Room database. Uploads
 * go through a Retrofit documents service to a local backend server, with an OkHttp interceptor
 * that throws IOException while the online flag is false. The draft is seeded with one safety
 * document during construction, before the view model exists. Each test waits for that document to
 * show in state, then uploads, removes or fails an upload, and checks the view state, the view
 * effects and the draft read back from Room.
 */
package app.documents.presentation

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.tracking.AppDispatchers
import app.documents.DocumentItem
import app.documents.DocumentsViewState
import app.documents.usecase.DocumentInfoLoader
import app.documents.usecase.EnergyEfficiencyDocumentRefresher
import app.documents.usecase.RemoveSafetyDocumentUseCase
import app.documents.usecase.SafetyDocumentsLoader
import app.documents.usecase.SyncEnergyEfficiencyDocumentIdUseCase
import app.documents.usecase.SyncSafetyDocumentsUseCase
import app.documents2.DocumentsRepositoryImpl
import app.documents4.DocumentCoroutine
import app.documents4.DocumentLoadUseCase
import app.listing.ListingSource
import app.photos.FileWrapper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import draft.repository.DraftStorage
import form.FormComponent
import form.FormComponentHost
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.core.document.data.networking.DocumentsUploadService
import pl.ixdavia.android.lokalnie.form.common.data.storage.LocallyFormDatabase
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft.DocumentsAttachments
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft.DocumentsAttachments.Document as DraftDocument
import pl.ixdavia.android.lokalnie.form.step.stepcomponents.documents.presentation.model.DocumentsEffects
import provider.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stub.backend.BackendServer

/**
 * The parameters step's documents (DocumentsViewModel): safety documents uploaded to /api/documents of the backend
 * stand-in, kept in the draft in Room, removed again; a file over 5 MB is refused before any upload; a failed upload is
 * dropped with an upload error.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentsJobTest {

    private val backend = BackendServer.start(0)
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocallyFormDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val drafts = DraftStorage.repository(database, AppDispatchers(io = Dispatchers.Unconfined))
    private val host = FormComponentHost(Provider { FormComponent.Builder(drafts) }).also { it.bindComponent(ListingSource.New()) }
    /** False while the phone's network is down: uploads fail as a dropped connection does. */
    @Volatile private var online = true
    /**
     * DocumentLoadUseCase and both DocumentCoroutine instances get this one repository. All their
     * requests therefore go through the same client and its online check.
     */
    private val documents = DocumentsRepositoryImpl(
        Retrofit.Builder()
            .baseUrl(backend.baseUrl() + "/")
            .client(OkHttpClient.Builder().addInterceptor { chain -> if (online) chain.proceed(chain.request()) else throw IOException("no network") }.build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
            .create(DocumentsUploadService::class.java),
    )
    // The draft already holds one safety document: the screen's one-shot load of the draft shows it, and the upload
    // starts only after that load (as when a user picks a file), so the load can't replace the uploaded entry.
    private val seeded = DraftDocument("d0", "instrukcja.pdf").also { seed ->
        runBlocking { drafts.saveDraft(host.resolveComponent().loadDraft().copy(documentsAttachments = DocumentsAttachments(listOf(seed)))) }
    }
    /**
     * Property initializers run in declaration order, so the view model is created only after the
     * draft has been seeded. Its first load therefore sees the seeded document.
     */
    private val viewModel = DocumentsViewModel(
        DocumentLoadUseCase().apply { documentsRepository = documents },
        SyncEnergyEfficiencyDocumentIdUseCase(drafts, host),
        DocumentInfoLoader(host),
        EnergyEfficiencyDocumentRefresher(drafts, host, DocumentCoroutine().apply { target = documents }),
        SafetyDocumentsLoader(host),
        SyncSafetyDocumentsUseCase(drafts, host),
        RemoveSafetyDocumentUseCase(drafts, host, DocumentCoroutine().apply { target = documents }),
    )

    @After
    fun tearDown() {
        database.close()
        backend.stop()
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 20 ms between checks, which is
     * about six seconds. It returns the first state that meets the condition; otherwise it fails
     * and puts the last state in the message.
     */
    private fun awaitState(condition: (DocumentsViewState) -> Boolean): DocumentsViewState {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition(viewModel.state.value)) return viewModel.state.value
            Thread.sleep(20)
        }
        throw AssertionError("state never reached: ${viewModel.state.value}")
    }

    /**
     * Creates a temporary .pdf filled with size zero bytes, so each test controls the file length
     * exactly.
     */
    private fun pdf(size: Int) = File.createTempFile("doc", ".pdf").apply { writeBytes(ByteArray(size)) }

    @Test
    fun aSafetyDocumentIsUploadedKeptInTheDraftAndRemoved() {
        // Waiting for the seeded document first keeps the upload from starting before the draft's
        // initial load.
        awaitState { s -> s.safetyDocumentsItems.map { it.name } == listOf(seeded.name) }
        viewModel.onDocumentUpload(DocumentItem.SafetyDocumentItem(FileWrapper("karta.pdf", pdf(2048))))
        // The upload counts as finished once the list holds two items and none shows progress. The
        // new item is the last one.
        val uploaded = awaitState { s -> s.safetyDocumentsItems.size == 2 && s.safetyDocumentsItems.none { it.progress } }
            .safetyDocumentsItems.last()
        assertEquals("karta.pdf", uploaded.name)
        // The draft is polled rather than read once, and the ids must keep their order: the seeded
        // document first, the uploaded one second.
        awaitState { runBlocking { drafts.draft() }.documentsAttachments.safetyDocuments.map { it.id } == listOf(seeded.id, uploaded.id) }

        viewModel.removeSafetyDocument(uploaded)
        awaitState { s -> s.safetyDocumentsItems.map { it.id } == listOf(seeded.id) }
        // After removal the draft holds only the seeded document, equal in every field.
        assertEquals(listOf(seeded), runBlocking { drafts.draft() }.documentsAttachments.safetyDocuments)
    }

    @Test
    fun aDocumentOverFiveMegabytesIsRefused() {
        awaitState { s -> s.safetyDocumentsItems.isNotEmpty() }
        // 5 * 1024 * 1024 + 1 is 5,242,881 bytes, one byte over 5 MB.
        viewModel.onDocumentUpload(DocumentItem.SafetyDocumentItem(FileWrapper("big.pdf", pdf(5 * 1024 * 1024 + 1))))
        // There is no state change to wait for, so the looper is idled 50 times with 10 ms sleeps.
        // Then the test checks that the size error is the only effect emitted.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(listOf(DocumentsEffects.DocumentSizeError), viewModel.effectsView.value)
        assertEquals(listOf(seeded.name), viewModel.state.value.safetyDocumentsItems.map { it.name })
    }

    // An upload that fails (the network is down) takes its pending entry off the list, tells the seller, and leaves the
    // draft as it was.
    @Test
    fun aFailedUploadIsTakenOffTheListWithAnUploadError() {
        awaitState { s -> s.safetyDocumentsItems.isNotEmpty() }
        // From here on, every request through the repository's client throws IOException.
        online = false
        viewModel.onDocumentUpload(DocumentItem.SafetyDocumentItem(FileWrapper("karta.pdf", pdf(2048))))
        awaitState { DocumentsEffects.UploadError in viewModel.effectsView.value }
        // The pending karta.pdf entry may still be listed when the error arrives, so the list is
        // awaited again before it is compared.
        assertEquals(listOf(seeded.name), awaitState { s -> s.safetyDocumentsItems.none { it.name == "karta.pdf" } }.safetyDocumentsItems.map { it.name })
        assertEquals(listOf(seeded), runBlocking { drafts.draft() }.documentsAttachments.safetyDocuments)
    }
}
