/*
 * Holds a draft's attached safety documents by id and name; the nullable list keeps null distinct
 * from empty.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

@Keep
data class DraftDocumentsAttachments(
    val safetyDocuments: List<DraftDocument>?,
) {

    @Keep
    data class DraftDocument(
        val id: String,
        val name: String,
    )
}
