package pl.ixdavia.android.lokalnie.core.document.data.networking.model

import com.squareup.moshi.Json as g_2
import androidx.annotation.Keep

@Keep
data class RestDocumentResponse(
    @g_2(name = "document_id") val documentId: String,
)
