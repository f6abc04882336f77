package tracker

import pl.ixdavia.lokalnie.tracker.cookiemonster.models.EventRow

/**
 * Argument order differs: accountId comes first here but last in EventRow.
 */
class EventRowFactory : (Long, String, String) -> EventRow {

  override fun invoke(accountId: Long, id: String, jsonEvent: String): EventRow {
    return EventRow(id, jsonEvent, accountId)
  }
}
