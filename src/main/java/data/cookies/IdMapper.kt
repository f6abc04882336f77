package data.cookies

import V8.SqlCursor

public object IdMapper : (SqlCursor) -> Long {
  /**
   * A null value throws NullPointerException rather than returning a Long.
   */
  override fun invoke(cursor: SqlCursor): Long = cursor.readLong()!!
}
