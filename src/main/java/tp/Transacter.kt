package tp

import app.cash.sqldelight.Query
import tracker.EventMapper

/**
 * data/cookies/EventQueries implements it: the queries of the
 * "Cookie Monster" sink's Events table (what SQLDelight generates from its .sq file, written by hand here).
 */
interface Transacter : app.cash.sqldelight.Transacter {
    fun insertEvent(content: String, accountId: String)

    fun deleteEvents(ids: List<Long>)

    fun allEvents(limit: Long, mapper: EventMapper): Query<*>

    fun selectId(): Query<Long>
}
