/*
 * Reads at most one dismissed banner for BannerDaoImpl.containsId. call() queries with the bound
 * id, maps the first row if there is one, and then closes the cursor and releases the query.
 * Because the query is released after the call, each instance can be called only once.
 */
package app.storage;

import androidx.room.util.CursorUtil;
import app.ui.text.CommonUtils;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import listing.banner.DismissedListingBanner;

public final class GetBannerCall implements Callable {
    public final BannerDaoImpl owner;
    public final RoomSQLiteQuery statement;

    public GetBannerCall(BannerDaoImpl bannerDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = bannerDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.owner.database;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        Cursor queryWithCopiedWindow = CommonUtils.Companion.queryWithCopiedWindow(roomDatabase, roomSQLiteQuery, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(queryWithCopiedWindow, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(queryWithCopiedWindow, "minimum_time_to_show_again");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(queryWithCopiedWindow, "dismissing_time");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(queryWithCopiedWindow, "show_times_limit");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(queryWithCopiedWindow, "number_of_views");
            // Stays null when the cursor is empty, so an unknown id gives null.
            DismissedListingBanner dismissedListingBanner = null;
            String string = null;
            // Only the first row is read, and any further rows are ignored.
            if (queryWithCopiedWindow.moveToFirst()) {
                // A NULL id column is kept as null instead of being read as a string.
                if (!queryWithCopiedWindow.isNull(columnIndexOrThrow)) {
                    string = queryWithCopiedWindow.getString(columnIndexOrThrow);
                }
                dismissedListingBanner = new DismissedListingBanner(string, queryWithCopiedWindow.getLong(columnIndexOrThrow2), queryWithCopiedWindow.getLong(columnIndexOrThrow3), queryWithCopiedWindow.getInt(columnIndexOrThrow4), queryWithCopiedWindow.getInt(columnIndexOrThrow5));
            }
            return dismissedListingBanner;
        } finally {
            queryWithCopiedWindow.close();
            // Releasing the query here means a second call() on the same instance would use a
            // released query.
            roomSQLiteQuery.release();
        }
    }
}
