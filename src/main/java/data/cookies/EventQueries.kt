package data.cookies

import java.util.concurrent.CopyOnWriteArrayList
import N.TransacterImpl
import U8.SqliteDriver
import V8.SqlCursor
import V8.SqlDriver
import T8.DriverQuery
import T8.Query
import tracker.EventMapper
import tp.Transacter

class EventQueries(
  val database: CookieDatabase,
  sqliteDriver: SqliteDriver,
) : TransacterImpl(sqliteDriver),
    Transacter {
  val driver: SqlDriver = sqliteDriver

  val selectIdQueries: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  val allEventsQueries: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  override fun insertEvent(content: String, accountId: String) {
    driver.execute(1496528974,
        """
    |INSERT INTO Events(content, accountId)
    |VALUES (?, ?)
    """.trimMargin()) {
          bindString(1, content)
          bindString(2, accountId)
        }
    // Both allEvents and selectId listeners are notified, since a new row changes the results of
    // each.
    notifyQueries(1496528974) {
      database.eventQueries.allEventsQueries + database.eventQueries.selectIdQueries
    }
  }

  override fun deleteEvents(ids: List<Long>) {
    // One placeholder per id; the binds below fill them from index 1, so three ids bind 1 to 3.
    val idsIndexes = createArguments(count = ids.size)
    // The identifier is null because the SQL text changes with the number of ids, so no single
    // cached statement fits.
    driver.execute(null, """
    |DELETE FROM Events
    |WHERE id IN $idsIndexes
    """.trimMargin()) {
          ids.forEachIndexed { index, id ->
            bindLong(index + 1, id)
          }
        }
    notifyQueries(1928599383, { database.eventQueries.allEventsQueries + database.eventQueries.selectIdQueries })
  }

  override fun allEvents(limit: Long, mapper: EventMapper): EventsQuery<*> = EventsQuery(limit) { cursor ->
    mapper(cursor)
  }

  override fun selectId(): DriverQuery<Long> = DriverQuery(selectIdQueries, driver, IdMapper)

  inner class EventsQuery<out T : Any>(
    val limit: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(allEventsQueries, mapper) {
    // The trailing 1 is the number of bound parameters, matching the single LIMIT placeholder.
    override fun execute(): SqlCursor = driver.executeQuery(-252588473,
        """
    |SELECT *
    |FROM Events
    |ORDER BY id ASC
    |LIMIT ?
    """.trimMargin(), 1) {
          bindLong(1, limit)
        }

    override fun toString(): String = "CookieDb.sq:allEvents"
  }
}
