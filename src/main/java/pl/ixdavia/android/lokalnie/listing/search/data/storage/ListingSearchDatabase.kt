/*
 * Room database for dismissed listing banners, exposing one DAO and a creation callback that caps
 * the table's size.
 */
package pl.ixdavia.android.lokalnie.listing.search.data.storage

import androidx.room.RoomDatabase
import app.storage.DismissedListingBannersDao
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class ListingSearchDatabase : RoomDatabase() {

    companion object {
        @JvmField
        val CREATE_CALLBACK = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                // The trigger is installed only when the database is first created. After an
                // insert leaves more than 100 rows, every row outside the 100 highest ROWIDs is
                // deleted; e.g. the 101st insert removes the row with the lowest ROWID.
                db.execSQL(
                    "CREATE TRIGGER dismissed_listing_banners_limit " +
                        "AFTER INSERT ON dismissed_listing_banners " +
                        "WHEN (SELECT COUNT(*) FROM dismissed_listing_banners) > 100 " +
                        "BEGIN " +
                        "DELETE FROM dismissed_listing_banners WHERE ROWID NOT IN " +
                        "(SELECT ROWID FROM dismissed_listing_banners ORDER BY ROWID DESC LIMIT 100); " +
                        "END"
                )
            }
        }
    }

    abstract val dismissedBannerDao: DismissedListingBannersDao
}
