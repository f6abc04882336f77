/*
 * Serializable envelope that groups EventRow items with batch metadata. Every field has a default,
 * so input missing any field still decodes.
 */
package pl.ixdavia.lokalnie.tracker.cookiemonster.models

import kotlinx.serialization.Serializable

@Serializable
internal data class Batch(
  val sentAt: String? = null,
  val timeZone: String? = null,
  val batchId: String? = null,
  val events: List<EventRow> = emptyList(),
  val accountId: String? = null,
  val userId: String? = null,
)
