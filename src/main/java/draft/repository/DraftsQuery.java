/*
 * Reads one regular draft. It runs its prepared query once, maps the first row into a DraftEntity,
 * and returns null when no row comes back. RoomDraftRepository.getDrafts creates it and hands it
 * to CoroutinesRoom.execute, which invokes call.
 */
package draft.repository;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import draft.DraftEntity;

import java.util.concurrent.Callable;

public final class DraftsQuery implements Callable {
    public final RoomDraftRepository owner;

    public final RoomSQLiteQuery statement;

    public DraftsQuery(RoomDraftRepository repository, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = repository;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public Object call() throws Exception {
        DraftEntity draftEntity = null;
        RoomSQLiteQuery sQLiteQuery = this.statement;
        Cursor cursor = DBUtil.query(this.owner.database, sQLiteQuery, false, null);
        try {
            // All six column indexes are resolved before any row is read; a missing column throws
            // here, and the finally block still closes the cursor.
            int draftId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int actionTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "actionTimestamp");
            int jsonSchemaVersion = CursorUtil.getColumnIndexOrThrow(cursor, "jsonSchemaVersion");
            int jsonDraftData = CursorUtil.getColumnIndexOrThrow(cursor, "jsonDraftData");
            int completed = CursorUtil.getColumnIndexOrThrow(cursor, "completed");
            int temporary = CursorUtil.getColumnIndexOrThrow(cursor, "temporary");
            // Only the first row is used: if two regular drafts are stored, the second is ignored.
            if (cursor.moveToFirst()) {
                // Text columns keep SQL NULL as a null field, while actionTimestamp is read
                // directly as a long.
                String string = cursor.isNull(draftId) ? null : cursor.getString(draftId);
                long j = cursor.getLong(actionTimestamp);
                String string2 = cursor.isNull(jsonSchemaVersion) ? null : cursor.getString(jsonSchemaVersion);
                String string3 = null;
                if (!cursor.isNull(jsonDraftData)) {
                    string3 = cursor.getString(jsonDraftData);
                }
                // The flags are stored as integers, and any nonzero value reads as true, so 1
                // gives completed true and 0 gives false.
                draftEntity = new DraftEntity(string, j, string2, string3, cursor.getInt(completed) != 0, cursor.getInt(temporary) != 0);
            }
            return draftEntity;
        } finally {
            // The cursor is closed and the query released on every exit, including a thrown exception.
            cursor.close();
            sQLiteQuery.release();
        }
    }
}
