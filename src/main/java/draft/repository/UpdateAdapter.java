/*
 * Updates one stored draft from a DraftEntity, writing all six columns and finding the row by the
 * entity's id. A constraint conflict replaces the clashing row instead of failing.
 */
package draft.repository;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import draft.DraftEntity;

public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<DraftEntity> {
    public UpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR REPLACE `drafts` SET `id` = ?,`actionTimestamp` = ?,`jsonSchemaVersion` = ?,`jsonDraftData` = ?,`completed` = ?,`temporary` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, DraftEntity value) {
        // A null string binds SQL NULL, so the numbered positions stay aligned with the query.
        String str = value.id;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindLong(2, value.actionTimestamp);
        String str2 = value.jsonSchemaVersion;
        if (str2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str2);
        }
        String str3 = value.jsonDraftData;
        if (str3 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str3);
        }
        statement.bindLong(5, value.completed ? 1L : 0L);
        statement.bindLong(6, value.temporary ? 1L : 0L);
        // The id is bound twice: for id "a", both position 1 and the WHERE position 7 get "a", so
        // the row keeps its id. A null id matches no row.
        String str4 = value.id;
        if (str4 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str4);
        }
    }
}
