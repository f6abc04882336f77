/*
 * Retrofit endpoints to upload one document as a multipart part and to delete a document by id.
 * The upload reply carries a document id.
 */
package pl.ixdavia.android.lokalnie.core.document.data.networking

import okhttp3.MultipartBody
import pl.ixdavia.android.lokalnie.core.document.data.networking.model.RestDocumentResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface DocumentsUploadService {

    @Multipart
    @POST("/api/documents")
    suspend fun uploadDocument(
        @Part file: MultipartBody.Part,
    ): RestDocumentResponse

    /**
     * Returns the raw Response so callers can read the status; there is no body to parse.
     */
    @DELETE("/api/documents/{document_id}")
    suspend fun deleteDocument(
        @Path("document_id") documentId: String,
    ): Response<Unit>
}
