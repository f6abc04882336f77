/*
 * Request body carrying the approve flag and its channel, which defaults to MOBILE_SELLER.
 */
package pl.ixdavia.android.lokalnie.core.consents.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ConsentApproval(
    val approve: Boolean,
    val channel: Channel = Channel.MOBILE_SELLER,
)
