/*
 * Holds a draft's description as plain text and HTML, plus any error message.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

@Keep
data class DraftDescription(
    val description: String?,
    val descriptionHtml: String?,
    val errorMessage: String?,
)
