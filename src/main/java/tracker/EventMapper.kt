package tracker

import app.cash.sqldelight.db.SqlCursor
import pl.ixdavia.lokalnie.tracker.cookiemonster.models.EventRow

/**
 * data/cookies/EventQueries (allEvents) maps each row with it. Reads an
 * Events row's columns (id, content, accountId) into an EventRow.
 */
class EventMapper(private val rowFactory: EventRowFactory = EventRowFactory()) : (SqlCursor) -> EventRow {
    override fun invoke(cursor: SqlCursor): EventRow = rowFactory(cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getString(2)!!)
}
