/*
 * Wraps SQL over the Events table. Inserts and deletes run through the driver, then call
 * notifyQueries with both query lists. allEvents and selectId build queries that read the table.
 * EventsQuery ties its listeners to the "Events" table name, so they are told when the driver
 * reports a change there.
 */
package data.cookies

import java.util.concurrent.CopyOnWriteArrayList
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.driver.android.AndroidSqliteDriver as SqliteDriver
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.Query
import tracker.EventMapper
import tp.Transacter

class EventQueries(
  val database: CookieDatabase,
  sqliteDriver: SqliteDriver,
) : TransacterImpl(sqliteDriver),
    Transacter {

  /**
   * These queries are handed to notifyQueries after each insert or delete. A copy-on-write list
   * can be iterated while another thread changes it.
   */
  val selectIdQueries: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  val allEventsQueries: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  override fun insertEvent(content: String, accountId: String) {
    // The same identifier lets the driver reuse the prepared statement; 2 is the bind count for
    // the two placeholders.
    driver.execute(1496528974,
        """
    |INSERT INTO Events(content, accountId)
    |VALUES (?, ?)
    """.trimMargin(), 2) {
          bindString(0, content)
          bindString(1, accountId)
        }
    notifyQueries(1496528974) {
      database.eventQueries.allEventsQueries + database.eventQueries.selectIdQueries
    }
  }

  override fun deleteEvents(ids: List<Long>) {
    // One placeholder per id; the binds below fill them from index 0 (SQLDelight 2's drivers count from 0), so three
    // ids bind 0 to 2.
    val idsIndexes = createArguments(count = ids.size)
    // A null identifier keeps this statement out of the driver's cache, since its SQL text changes
    // with the number of ids.
    driver.execute(null, """
    |DELETE FROM Events
    |WHERE id IN $idsIndexes
    """.trimMargin(), ids.size) {
          ids.forEachIndexed { index, id ->
            bindLong(index, id)
          }
        }
    notifyQueries(1928599383, { database.eventQueries.allEventsQueries + database.eventQueries.selectIdQueries })
  }

  override fun allEvents(limit: Long, mapper: EventMapper): EventsQuery<*> = EventsQuery(limit) { cursor ->
    mapper(cursor)
  }

  /**
   * last_insert_rowid() gives the rowid of the latest insert on this connection, which IdMapper
   * reads from column 0.
   */
  override fun selectId(): Query<Long> = Query(-1202357370, arrayOf("Events"), driver, "CookieDb.sq", "selectId", "SELECT last_insert_rowid()", IdMapper)

  inner class EventsQuery<out T : Any>(
    val limit: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) = driver.addListener("Events", listener = listener)

    override fun removeListener(listener: Query.Listener) = driver.removeListener("Events", listener = listener)

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-252588473,
        """
    |SELECT *
    |FROM Events
    |ORDER BY id ASC
    |LIMIT ?
    """.trimMargin(), mapper, 1) {
          // With limit 3 and ids 5, 7, 9 and 12, the query returns rows 5, 7 and 9.
          bindLong(0, limit)
        }

    override fun toString(): String = "CookieDb.sq:allEvents"
  }
}
