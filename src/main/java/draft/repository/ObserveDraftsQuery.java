package draft.repository;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import draft.DraftEntity;

import java.util.concurrent.Callable;

/**
 * The query behind observeDrafts: every run reads the first matching row (null when none). The
 * query stays acquired while the flow lives and is released with this object.
 */
public class ObserveDraftsQuery implements Callable<DraftEntity> {
    public final RoomDraftRepository owner;

    public final RoomSQLiteQuery statement;

    public ObserveDraftsQuery(RoomDraftRepository repository, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = repository;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public DraftEntity call() {
        Cursor cursor = Do.j_2.m(this.owner.database, this.statement, false);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            int draftId = Do.i_2.m(cursor, "id");
            int jsonSchemaVersion = Do.i_2.m(cursor, "jsonSchemaVersion");
            int jsonDraftData = Do.i_2.m(cursor, "jsonDraftData");
            return new DraftEntity(
                    cursor.isNull(draftId) ? null : cursor.getString(draftId),
                    cursor.getLong(Do.i_2.m(cursor, "actionTimestamp")),
                    cursor.isNull(jsonSchemaVersion) ? null : cursor.getString(jsonSchemaVersion),
                    cursor.isNull(jsonDraftData) ? null : cursor.getString(jsonDraftData),
                    cursor.getInt(Do.i_2.m(cursor, "completed")) != 0,
                    cursor.getInt(Do.i_2.m(cursor, "temporary")) != 0);
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        this.statement.release();
    }
}
