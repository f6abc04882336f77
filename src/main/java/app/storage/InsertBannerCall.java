/*
 * Inserts or replaces one banner through the owner's insertion adapter, inside a database
 * transaction, and returns Unit for the coroutine caller.
 */
package app.storage;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.concurrent.Callable;

import listing.banner.DismissedListingBanner;

public final class InsertBannerCall implements Callable {
    public final DismissedListingBanner banner;
    public final BannerDaoImpl owner;

    public InsertBannerCall(BannerDaoImpl bannerDaoImpl, DismissedListingBanner dismissedListingBanner) {
        this.owner = bannerDaoImpl;
        this.banner = dismissedListingBanner;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        BannerDaoImpl bannerDaoImpl = this.owner;
        RoomDatabase roomDatabase = bannerDaoImpl.database;
        RoomDatabase roomDatabase2 = roomDatabase;
        roomDatabase2.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            bannerDaoImpl.insertionAdapter.insert(this.banner);
            roomDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2.endTransaction();
        }
    }
}
