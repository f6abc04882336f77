/*
 * Adds one to number_of_views in the row whose id is bound at placeholder 1; an unknown id updates
 * no rows.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BannerUpdateAdapter extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE dismissed_listing_banners SET number_of_views = number_of_views + 1 WHERE id = ?";
    }

    public BannerUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
