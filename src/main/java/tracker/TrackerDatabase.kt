/*
 * Opens the tracker SQLite database file with the generated schema and exposes the cookie store
 * built on its driver.
 */
package tracker

import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import data.cookies.CookieStoreFactory

class TrackerDatabase(driverFactory: DriverFactory) {

  private companion object {
    const val DB_NAME = "tracker_database.db"
  }

  val store = CookieStoreFactory(
    AndroidSqliteDriver(
      schema = Database.Schema,
      context = driverFactory.context,
      name = DB_NAME
    )
  ).store
}
