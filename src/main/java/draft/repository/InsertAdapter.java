/*
 * Inserts one DraftEntity into drafts, binding its six fields in column order. On a constraint
 * conflict the existing row is replaced instead of the insert failing.
 */
package draft.repository;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import draft.DraftEntity;

public final class InsertAdapter extends EntityInsertionAdapter<DraftEntity> {
    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `drafts` (`id`,`actionTimestamp`,`jsonSchemaVersion`,`jsonDraftData`,`completed`,`temporary`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, DraftEntity value) {
        String str = value.id;
        // A null string binds SQL NULL at its own position, so positions 1 to 6 stay aligned with
        // the column list.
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
        // Booleans are written as 1 or 0, which are the values that the temporary filters in
        // RoomDraftRepository compare against.
        statement.bindLong(5, value.completed ? 1L : 0L);
        statement.bindLong(6, value.temporary ? 1L : 0L);
    }
}
