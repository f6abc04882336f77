/*
 * Upload reply body; Moshi maps JSON field document_id to documentId.
 */
package pl.ixdavia.android.lokalnie.core.document.data.networking.model

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class RestDocumentResponse(
    @Json(name = "document_id") val documentId: String,
)
