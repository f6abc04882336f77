/*
 * Top-level body of the consents list reply: a required consents array of UserConsent entries.
 */
package pl.ixdavia.android.lokalnie.core.consents.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UserConsentsResponse(
    @Json(name = "consents") val consents: List<UserConsent>,
)
