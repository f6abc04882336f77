package app.storage;

import androidx.room.RoomDatabase;

import android.os.CancellationSignal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import listing.banner.DismissedListingBanner;

import androidx.room.RoomSQLiteQuery;

/**
 * Room access to dismissed_listing_banners. Writes run inside explicit transactions, and reads go
 * through cursors copied out of the database.
 */
public final class BannerDaoImpl implements DismissedListingBannersDao {
    public final RoomDatabase database;
    public final BannerInsertAdapter insertionAdapter;
    public final BannerUpdateAdapter updateAdapter;

    /**
     * Both statement adapters are built once and tied to the same database as the queries.
     */
    public BannerDaoImpl(RoomDatabase roomDatabase) {
        database = roomDatabase;
        insertionAdapter = new BannerInsertAdapter(roomDatabase);
        updateAdapter = new BannerUpdateAdapter(roomDatabase);
    }

    @Override // app.storage.DismissedListingBannersDao
    public final Object removeById(String str, InsertOrUpdateContinuation continuation) {
        // Runs IncrementViewsCall, which adds one to number_of_views for this id. No row is
        // deleted.
        return Ab.a_2.r(database, new IncrementViewsCall(this, str), continuation);
    }

    @Override // app.storage.DismissedListingBannersDao
    public final Object insert(DismissedListingBanner dismissedListingBanner, InsertOrUpdateContinuation continuation) {
        // Uses INSERT OR REPLACE, so an existing row with the same id is overwritten.
        return Ab.a_2.r(database, new InsertBannerCall(this, dismissedListingBanner), continuation);
    }

    @Override // app.storage.DismissedListingBannersDao
    public final Object insertOrUpdate(DismissedListingBanner dismissedListingBanner, Continuation<? super Unit> continuation) {
        return DismissedListingBannersDao.RouterFactory.insertOrUpdate(this, dismissedListingBanner, continuation);
    }

    @Override // app.storage.DismissedListingBannersDao
    public final Object containsId(String str, InsertOrUpdateContinuation continuation) {
        // A null id binds SQL NULL, which "id = ?" never matches, so the result is null.
        // GetBannerCall releases this query after its single run.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.h(1, "SELECT * from dismissed_listing_banners WHERE id = ?");
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        GetBannerCall getBannerCall = new GetBannerCall(this, acquire);
        return Ab.a_2.q(database, cancellationSignal, getBannerCall, continuation);
    }

    @Override // app.storage.DismissedListingBannersDao
    public final Jb.b0_2 getAll() {
        // Newest rows come first. Because REPLACE deletes and reinserts, a replaced banner gets a
        // new ROWID and moves to the front.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.h(0, "SELECT * FROM dismissed_listing_banners ORDER BY ROWID DESC");
        String[] tableNames = {"dismissed_listing_banners"};
        GetAllBannersCall getAllBannersCall = new GetAllBannersCall(this, acquire);
        return Ab.a_2.k(database, tableNames, getAllBannersCall);
    }
}
