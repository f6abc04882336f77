/*
 * One consent as returned by the consents endpoint: its id, label, optional description, a
 * DismissApprovalWarning value and per-channel settings keyed by Channel. Only description may be
 * null or absent.
 */
package pl.ixdavia.android.lokalnie.core.consents.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pl.ixdavia.android.lokalnie.core.consents.domain.model.DismissApprovalWarning

@Keep
@JsonClass(generateAdapter = true)
data class UserConsent(
    @Json(name = "id") val id: String,
    @Json(name = "label") val label: String,
    @Json(name = "description") val description: String?,
    @Json(name = "dismissApprovalWarning") val dismissApprovalWarning: DismissApprovalWarning,
    @Json(name = "channels") val channels: Map<Channel, ChannelSettings>,
)
