/*
 * Binds a DismissedListingBanner's five fields into an INSERT OR REPLACE statement for
 * dismissed_listing_banners. Room calls createQuery once to prepare the statement, then calls bind
 * for each entity passed to insert.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import listing.banner.DismissedListingBanner;

public final class BannerInsertAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // When a row conflicts, OR REPLACE deletes it first, so the stored number_of_views becomes
        // the banner's own value and the old count is dropped.
        return "INSERT OR REPLACE INTO `dismissed_listing_banners` (`id`,`minimum_time_to_show_again`,`dismissing_time`,`show_times_limit`,`number_of_views`) VALUES (?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Every object passed in must be a DismissedListingBanner; any other type throws
        // ClassCastException.
        DismissedListingBanner dismissedListingBanner = (DismissedListingBanner) obj;
        String str = dismissedListingBanner.getId();
        // A null id is stored as SQL NULL rather than as a string.
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        // Placeholders 1 to 5 follow the column list's order. The two millisecond times are bound
        // as longs, and the int limit and view count widen to long.
        supportSQLiteStatement.bindLong(2, dismissedListingBanner.getMinimumTimeToShowAgainInMillis());
        supportSQLiteStatement.bindLong(3, dismissedListingBanner.getDismissingTimeInMillis());
        supportSQLiteStatement.bindLong(4, dismissedListingBanner.getShowTimesLimit());
        supportSQLiteStatement.bindLong(5, dismissedListingBanner.getNumberOfViews());
    }

    public BannerInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
