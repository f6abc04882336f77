/*
 * A kept data class holding a regulation's text and an optional link.
 */
package pl.ixdavia.android.lokalnie.services.mobile.remoteconfig.domain

import androidx.annotation.Keep

@Keep
data class Regulation(
    val text: String,
    val link: String? = null
)
