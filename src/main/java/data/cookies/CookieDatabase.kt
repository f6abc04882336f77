package data.cookies

import app.cash.sqldelight.driver.android.AndroidSqliteDriver

/**
 * Used by EventQueries (database.eventQueries) and CookieStoreFactory. Holds the
 * Events table's queries on one driver, as SQLDelight's generated database does.
 */
class CookieDatabase(driver: AndroidSqliteDriver) {
    val eventQueries: EventQueries = EventQueries(this, driver)
}
