/*
 * Adds one to the view count of the banner with the given id, as run by BannerDaoImpl.removeById.
 * It borrows the owner's shared update statement, binds the id, runs the update in a transaction
 * and returns the statement to the adapter.
 */
package app.storage;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class IncrementViewsCall implements Callable {
    public final String id;
    public final BannerDaoImpl owner;

    public IncrementViewsCall(BannerDaoImpl bannerDaoImpl, String str) {
        this.owner = bannerDaoImpl;
        this.id = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        BannerDaoImpl bannerDaoImpl = this.owner;
        BannerUpdateAdapter bannerUpdateAdapter = bannerDaoImpl.updateAdapter;
        // acquire hands back the adapter's shared statement, which must be returned through
        // release in the finally block.
        SupportSQLiteStatement acquire = bannerUpdateAdapter.acquire();
        String str = this.id;
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        RoomDatabase roomDatabase = bannerDaoImpl.database;
        RoomDatabase roomDatabase2 = roomDatabase;
        roomDatabase2.beginTransaction();
        try {
            // The count of changed rows is ignored, so an unknown id finishes normally after
            // changing zero rows.
            acquire.executeUpdateDelete();
            roomDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; an exception from the
            // update rolls the change back.
            roomDatabase2.endTransaction();
            bannerUpdateAdapter.release(acquire);
        }
    }
}
