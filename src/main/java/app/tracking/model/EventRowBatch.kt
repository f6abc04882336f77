/*
 * Groups event rows under a single required account id and user id.
 */
package app.tracking.model

import pl.ixdavia.lokalnie.tracker.cookiemonster.models.EventRow

internal data class EventRowBatch(
  val eventRows: List<EventRow>,
  val accountId: String,
  val userId: String,
)
