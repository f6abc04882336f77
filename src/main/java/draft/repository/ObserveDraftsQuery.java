/*
 * A Callable that reads drafts through its owner's database each time it is called, which is how
 * the observe flow gets every fresh result. It maps the first row to a DraftEntity or returns null
 * when the result is empty. The string columns go through isNull, so SQL NULL becomes a Java null.
 * Releasing the statement is tied to finalization, not to any explicit call.
 */
package draft.repository;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import draft.DraftEntity;

import java.util.concurrent.Callable;

/**
 * The query behind observeDrafts: every run reads the first matching row (null when none). The
 * query stays acquired while the flow lives and is released with this object.
 */
public class ObserveDraftsQuery implements Callable<DraftEntity> {
    /**
     * The owner supplies the database that each call queries.
     */
    public final RoomDraftRepository owner;

    public final RoomSQLiteQuery statement;

    public ObserveDraftsQuery(RoomDraftRepository repository, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = repository;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public DraftEntity call() {
        Cursor cursor = DBUtil.query(this.owner.database, this.statement, false, null);
        try {
            // An empty result returns null before any column is looked up, so an empty table never
            // reaches the column checks.
            if (!cursor.moveToFirst()) {
                return null;
            }
            int draftId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int jsonSchemaVersion = CursorUtil.getColumnIndexOrThrow(cursor, "jsonSchemaVersion");
            int jsonDraftData = CursorUtil.getColumnIndexOrThrow(cursor, "jsonDraftData");
            // Any nonzero integer reads as true for completed and temporary, for example 1 gives
            // true and 0 gives false.
            return new DraftEntity(
                    cursor.isNull(draftId) ? null : cursor.getString(draftId),
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "actionTimestamp")),
                    cursor.isNull(jsonSchemaVersion) ? null : cursor.getString(jsonSchemaVersion),
                    cursor.isNull(jsonDraftData) ? null : cursor.getString(jsonDraftData),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "completed")) != 0,
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "temporary")) != 0);
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // This runs only when the garbage collector finalizes the object, so when the statement is
        // released is not fixed.
        this.statement.release();
    }
}
