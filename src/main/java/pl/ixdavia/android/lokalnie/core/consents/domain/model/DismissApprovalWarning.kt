/*
 * Holds a warning's title and text, both required non-null strings, with a Moshi adapter
 * requested.
 */
package pl.ixdavia.android.lokalnie.core.consents.domain.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DismissApprovalWarning(
    val title: String,
    val text: String,
)
