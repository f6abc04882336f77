/*
 * Implements the dismissed-banner DAO on a Room database. Each write builds a Callable that
 * CoroutinesRoom runs inside a transaction, and each read builds a Callable that turns cursor rows
 * into DismissedListingBanner objects. The callables reach back through the shared database,
 * insertionAdapter and updateAdapter fields, so these fields must be set before any call. getAll
 * returns a Flow that re-queries the table after it changes, while containsId reads the table
 * once.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;
import java.util.List;

import android.os.CancellationSignal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import listing.banner.DismissedListingBanner;

import androidx.room.RoomSQLiteQuery;

public final class BannerDaoImpl implements DismissedListingBannersDao {
    public final RoomDatabase database;
    /**
     * Owns the INSERT OR REPLACE statement that InsertBannerCall uses.
     */
    public final BannerInsertAdapter insertionAdapter;
    /**
     * Owns the statement that adds one to number_of_views, used by IncrementViewsCall.
     */
    public final BannerUpdateAdapter updateAdapter;

    public BannerDaoImpl(RoomDatabase roomDatabase) {
        database = roomDatabase;
        insertionAdapter = new BannerInsertAdapter(roomDatabase);
        updateAdapter = new BannerUpdateAdapter(roomDatabase);
    }

    @Override // app.storage.DismissedListingBannersDao
    public final Object removeById(String str, Continuation<? super Unit> continuation) {
        // Runs IncrementViewsCall, which adds one to number_of_views for the matching id; no row
        // is deleted. The true argument makes Room run the callable inside a transaction.
        return CoroutinesRoom.execute(database, true, new IncrementViewsCall(this, str), continuation);
    }

    @Override // app.storage.DismissedListingBannersDao
    public final Object insert(DismissedListingBanner dismissedListingBanner, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new InsertBannerCall(this, dismissedListingBanner), continuation);
    }

    @Override // app.storage.DismissedListingBannersDao
    public final Object insertOrUpdate(DismissedListingBanner dismissedListingBanner, Continuation<? super Unit> continuation) {
        // Hands off to the interface's default body, passing this so that body can call the other
        // DAO methods.
        return DismissedListingBannersDao.DefaultImpls.insertOrUpdate(this, dismissedListingBanner, continuation);
    }

    @Override // app.storage.DismissedListingBannersDao
    public final Object containsId(String str, Continuation<? super String> continuation) {
        // The query has one placeholder. Its result is the whole matching row, or null when none
        // exists.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from dismissed_listing_banners WHERE id = ?", 1);
        // A null id binds NULL, and in SQL "id = NULL" never matches, so the call resumes with
        // null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        GetBannerCall getBannerCall = new GetBannerCall(this, acquire);
        // The false argument runs the read outside a transaction. The CancellationSignal lets
        // coroutine cancellation abort the query, and GetBannerCall releases the query when it
        // finishes.
        return CoroutinesRoom.execute(database, false, cancellationSignal, getBannerCall, continuation);
    }

    @Override // app.storage.DismissedListingBannersDao
    public final Flow<List<DismissedListingBanner>> getAll() {
        // ROWID DESC puts the newest rows first. An INSERT OR REPLACE deletes the old row and
        // inserts a new one, so a banner saved again moves to the front.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM dismissed_listing_banners ORDER BY ROWID DESC", 0);
        String[] tableNames = {"dismissed_listing_banners"};
        GetAllBannersCall getAllBannersCall = new GetAllBannersCall(this, acquire);
        // The Flow re-runs GetAllBannersCall each time dismissed_listing_banners is invalidated
        // and emits the fresh list.
        return CoroutinesRoom.createFlow(database, false, tableNames, getAllBannersCall);
    }
}
