package Do;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * androidx.room.util.DBUtil under the name R8 gave it: m = query (the cursor is copied out of the
 * database when maybeCopy is set).
 */
public final class j_2 {
    private j_2() {
    }

    public static Cursor m(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(database, query, maybeCopy, null);
    }
}
