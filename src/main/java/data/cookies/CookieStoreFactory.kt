package data.cookies

import app.cash.sqldelight.Query
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import pl.ixdavia.lokalnie.tracker.cookiemonster.models.EventRow
import tracker.EventMapper

/**
 * The store of tracker/TrackerDatabase; app/analytics/device/RequestDispatcher stores, counts, reads and deletes the
 * sink's events through it.
 */
class CookieStoreFactory(driver: AndroidSqliteDriver) {
    val store = CookieStore(CookieDatabase(driver).eventQueries, driver)
}

class CookieStore(private val queries: EventQueries, private val driver: AndroidSqliteDriver) {
    fun insert(content: String, accountId: String) = queries.insertEvent(content, accountId)

    /** How many events are stored. */
    fun countQuery(): Query<Long> =
        Query(-1393716712, arrayOf("Events"), driver, "CookieDb.sq", "count", "SELECT count(*) FROM Events") { it.getLong(0)!! }

    /** The oldest events, at most limit of them. */
    internal fun allEvents(limit: Long): List<EventRow> = queries.allEvents(limit, EventMapper()).executeAsList().map { it as EventRow }

    fun delete(ids: List<Long>) = queries.deleteEvents(ids)
}
