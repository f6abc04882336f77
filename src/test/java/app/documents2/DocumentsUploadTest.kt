/*
 * Runs the documents repository against a local backend server, through a Retrofit service with a
 * Moshi converter. An UploadDocumentCoroutine is driven inside a channelFlow, so everything it
 * sends on that scope is collected. Each emission must be a Result.Right whose value carries a
 * progress index and, at the end, the uploaded document. That document is then deleted twice, and
 * the second delete must throw.
 */
package app.documents2

import app.core.result.Result
import app.photos.FileWrapper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.core.document.data.networking.DocumentsUploadService
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stub.backend.BackendServer

/**
 * The form's documents (safety documents, energy label): upload to and delete from /api/documents.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentsUploadTest {

    private lateinit var backend: BackendServer
    private lateinit var repository: DocumentsRepositoryImpl

    @Before
    fun setUp() {
        backend = BackendServer.start(0)
        repository = DocumentsRepositoryImpl(
            Retrofit.Builder()
                .baseUrl(backend.baseUrl() + "/")
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
                .build()
                .create(DocumentsUploadService::class.java),
        )
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun uploadReportsProgressEndsWithTheDocumentIdAndTheDocumentDeletesOnce() = runBlocking {
        val file = File.createTempFile("upload", ".pdf").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val items = channelFlow {
            UploadDocumentCoroutine(repository, FileWrapper("etykieta.pdf", file), this).invoke()
        }.toList().map { (it as Result.Right).value }

        // Progress starts at 0. Every item before the last has no document and an index of at most
        // 70. Only the last item reaches 100 and carries the document.
        assertEquals(0, items.first().index)
        assertTrue(items.dropLast(1).all { it.value == null && it.index <= 70 })
        val done = items.last()
        assertEquals(100, done.index)
        assertEquals("etykieta.pdf", done.value!!.fileName)

        // The first delete must succeed. The second delete of the same id must throw
        // IllegalStateException; any other outcome fails the test.
        repository.deleteDocument(done.value!!.documentId)
        try {
            repository.deleteDocument(done.value!!.documentId)
            fail("a document deletes only once")
        } catch (expected: IllegalStateException) {
        }
    }
}
