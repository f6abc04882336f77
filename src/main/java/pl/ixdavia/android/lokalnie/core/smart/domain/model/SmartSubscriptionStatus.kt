/*
 * Holds whether a smart subscription exists and a related url.
 */
package pl.ixdavia.android.lokalnie.core.smart.domain.model

import androidx.annotation.Keep

@Keep
data class SmartSubscriptionStatus(
    val hasSmartSubscription: Boolean,
    val url: String
)
