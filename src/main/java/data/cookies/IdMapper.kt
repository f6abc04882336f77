/*
 * Reads column 0 as a non-null Long and throws if it is null.
 */
package data.cookies

import app.cash.sqldelight.db.SqlCursor

public object IdMapper : (SqlCursor) -> Long {
  override fun invoke(cursor: SqlCursor): Long = cursor.getLong(0)!!
}
