package app.storage

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import listing.banner.DismissedListingBanner

/**
 * Room access to dismissed_listing_banners, written by hand in the form Room generates (the
 * decompiled BannerDaoImpl and its call classes stand beside it, unbuilt). removeById runs the
 * DAO's only update statement: it adds one to number_of_views of the row with this id.
 */
@Suppress("unchecked_cast", "ClassName")
class DismissedListingBannersDao_Impl(
    private val __db: RoomDatabase,
) : DismissedListingBannersDao {

    private val __insertionAdapterOfDismissedListingBanner: EntityInsertionAdapter<DismissedListingBanner> =
        object : EntityInsertionAdapter<DismissedListingBanner>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `dismissed_listing_banners` (`id`,`minimum_time_to_show_again`,`dismissing_time`,`show_times_limit`,`number_of_views`) VALUES (?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: DismissedListingBanner) {
                statement.bindString(1, entity.id)
                statement.bindLong(2, entity.minimumTimeToShowAgainInMillis)
                statement.bindLong(3, entity.dismissingTimeInMillis)
                statement.bindLong(4, entity.showTimesLimit.toLong())
                statement.bindLong(5, entity.numberOfViews.toLong())
            }
        }

    private val __preparedStmtOfIncrementViews: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String =
            "UPDATE dismissed_listing_banners SET number_of_views = number_of_views + 1 WHERE id = ?"
    }

    override suspend fun insert(dismissedListingBanner: DismissedListingBanner) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfDismissedListingBanner.insert(dismissedListingBanner)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun removeById(id: String) {
        CoroutinesRoom.execute(__db, true, Callable {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfIncrementViews.acquire()
            _stmt.bindString(1, id)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfIncrementViews.release(_stmt)
            }
        })
    }

    override suspend fun containsId(id: String): String? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from dismissed_listing_banners WHERE id = ?", 1)
        _statement.bindString(1, id)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), Callable {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                if (_cursor.moveToFirst()) _cursor.getString(_cursorIndexOfId) else null
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    override fun getAll(): Flow<List<DismissedListingBanner>> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM dismissed_listing_banners ORDER BY ROWID DESC", 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("dismissed_listing_banners"), object : Callable<List<DismissedListingBanner>> {
            override fun call(): List<DismissedListingBanner> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfMinimumTime: Int = getColumnIndexOrThrow(_cursor, "minimum_time_to_show_again")
                    val _cursorIndexOfDismissingTime: Int = getColumnIndexOrThrow(_cursor, "dismissing_time")
                    val _cursorIndexOfShowTimesLimit: Int = getColumnIndexOrThrow(_cursor, "show_times_limit")
                    val _cursorIndexOfNumberOfViews: Int = getColumnIndexOrThrow(_cursor, "number_of_views")
                    val _result: MutableList<DismissedListingBanner> = ArrayList(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(
                            DismissedListingBanner(
                                id = _cursor.getString(_cursorIndexOfId),
                                minimumTimeToShowAgainInMillis = _cursor.getLong(_cursorIndexOfMinimumTime),
                                dismissingTimeInMillis = _cursor.getLong(_cursorIndexOfDismissingTime),
                                showTimesLimit = _cursor.getInt(_cursorIndexOfShowTimesLimit),
                                numberOfViews = _cursor.getInt(_cursorIndexOfNumberOfViews),
                            )
                        )
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }
}
