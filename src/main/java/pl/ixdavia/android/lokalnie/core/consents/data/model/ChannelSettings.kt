/*
 * Holds one channel's state within a consent: whether it is checked, may be changed and is shown;
 * all three are required JSON booleans.
 */
package pl.ixdavia.android.lokalnie.core.consents.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ChannelSettings(
    @Json(name = "checked") val checked: Boolean,
    @Json(name = "modifiable") val modifiable: Boolean,
    @Json(name = "display") val display: Boolean,
)
