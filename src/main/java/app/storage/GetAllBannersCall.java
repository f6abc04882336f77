/*
 * Reads every dismissed banner into a list for the Flow returned by BannerDaoImpl.getAll. Each
 * call() queries through the owning DAO's database, looks up the five columns by name and builds
 * one DismissedListingBanner per row. Because the Flow may run call() many times, the query is
 * kept until the callable itself is finalized.
 */
package app.storage;

import androidx.room.util.CursorUtil;
import app.ui.text.CommonUtils;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import listing.banner.DismissedListingBanner;

public final class GetAllBannersCall implements Callable {
    public final BannerDaoImpl owner;
    public final RoomSQLiteQuery statement;

    public GetAllBannersCall(BannerDaoImpl bannerDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = bannerDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.owner.database;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        // Opens a cursor for the shared query, and the finally block closes it whether the mapping
        // succeeds or throws.
        Cursor queryWithCopiedWindow = CommonUtils.Companion.queryWithCopiedWindow(roomDatabase, roomSQLiteQuery, false);
        try {
            // Each column is found by name, so the code does not depend on column order; a missing
            // column throws IllegalArgumentException.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(queryWithCopiedWindow, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(queryWithCopiedWindow, "minimum_time_to_show_again");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(queryWithCopiedWindow, "dismissing_time");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(queryWithCopiedWindow, "show_times_limit");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(queryWithCopiedWindow, "number_of_views");
            // The list is sized to the row count, so an empty table gives an empty list, not null.
            ArrayList arrayList = new ArrayList(queryWithCopiedWindow.getCount());
            while (queryWithCopiedWindow.moveToNext()) {
                // The constructor takes the columns in table order: id, minimum time, dismissing
                // time, showTimesLimit, numberOfViews. A NULL id stays null.
                arrayList.add(new DismissedListingBanner(queryWithCopiedWindow.isNull(columnIndexOrThrow) ? null : queryWithCopiedWindow.getString(columnIndexOrThrow), queryWithCopiedWindow.getLong(columnIndexOrThrow2), queryWithCopiedWindow.getLong(columnIndexOrThrow3), queryWithCopiedWindow.getInt(columnIndexOrThrow4), queryWithCopiedWindow.getInt(columnIndexOrThrow5)));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed here, because the query must stay usable for the next
            // re-run of call().
            queryWithCopiedWindow.close();
        }
    }

    @Override
    public final void finalize() {
        // The query is released only when this callable is finalized, since every invalidation of
        // the Flow reuses the same query.
        this.statement.release();
    }
}
