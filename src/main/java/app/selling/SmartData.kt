/*
 * Pairs a subscription with an optional URL that may be null.
 */
package app.selling

import app.lanralix.Subscription

data class SmartData(
    val subscription: Subscription,
    val url: String?
)
