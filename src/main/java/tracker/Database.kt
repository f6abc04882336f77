package tracker

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/**
 * TrackerDatabase opens its driver with Database.Schema. The schema
 * SQLDelight generates from the sink's .sq file, written by hand: one Events table (the rows EventQueries writes,
 * reads and deletes).
 */
interface Database {
    companion object {
        val Schema: SqlSchema<QueryResult.Value<Unit>> = object : SqlSchema<QueryResult.Value<Unit>> {
            override val version: Long = 1

            override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
                driver.execute(null, """
                    |CREATE TABLE Events (
                    |  id INTEGER PRIMARY KEY AUTOINCREMENT,
                    |  content TEXT NOT NULL,
                    |  accountId TEXT NOT NULL
                    |)
                    """.trimMargin(), 0)
                return QueryResult.Unit
            }

            override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion) =
                QueryResult.Unit
        }
    }
}
