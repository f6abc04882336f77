/*
 * One stored event: its id, its account, and the event already encoded as JSON text.
 */
package pl.ixdavia.lokalnie.tracker.cookiemonster.models

import kotlinx.serialization.Serializable

@Serializable
data class EventRow(
  val id: Long,
  val jsonEvent: String,
  val accountId: String,
)
