package tracker

import pl.ixdavia.lokalnie.tracker.cookiemonster.models.EventRow

/**
 * Takes an Events row's columns in their order (id, content, accountId), as EventRow does.
 */
class EventRowFactory : (Long, String, String) -> EventRow {

  override fun invoke(id: Long, jsonEvent: String, accountId: String): EventRow {
    return EventRow(id, jsonEvent, accountId)
  }
}
