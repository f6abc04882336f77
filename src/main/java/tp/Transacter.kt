package tp

import app.cash.sqldelight.Query
import tracker.EventMapper

/**
 * Not in the first commit: written from data/cookies/EventQueries, which implements it. The queries of the
 * "Cookie Monster" sink's Events table (what SQLDelight generates from its .sq file, written by hand here).
 */
interface Transacter : app.cash.sqldelight.Transacter {
    fun insertEvent(content: String, accountId: String)

    fun deleteEvents(ids: List<Long>)

    fun allEvents(limit: Long, mapper: EventMapper): Query<*>

    fun selectId(): Query<Long>
}
