package draft.repository;

import androidx.room.RoomDatabase;

import draft.DraftEntity;

public final class UpdateAdapter extends e2.g_2 {
    public UpdateAdapter(RoomDatabase database) {
        super(database, 0);
    }

    @Override
    public String c() {
        // Position 1 sets id to the same value matched by position 7, so the key stays unchanged.
        return "UPDATE OR REPLACE `drafts` SET `id` = ?,`actionTimestamp` = ?,`jsonSchemaVersion` = ?,`jsonDraftData` = ?,`completed` = ?,`temporary` = ? WHERE `id` = ?";
    }

    @Override
    public void e(j2.f_2 statement, Object obj) {
        // Positions 1 to 6 are bound exactly as in InsertAdapter, and position 7 is the WHERE id.
        DraftEntity value = (DraftEntity) obj;
        String str = value.id;
        if (str == null) {
            statement.U0(1);
        } else {
            statement.c(1, str);
        }
        statement.g0(2, value.actionTimestamp);
        String str2 = value.jsonSchemaVersion;
        if (str2 == null) {
            statement.U0(3);
        } else {
            statement.c(3, str2);
        }
        String str3 = value.jsonDraftData;
        if (str3 == null) {
            statement.U0(4);
        } else {
            statement.c(4, str3);
        }
        statement.g0(5, value.completed ? 1L : 0L);
        statement.g0(6, value.temporary ? 1L : 0L);
        // A null draftId binds NULL here, which matches no row, so nothing is updated.
        String str4 = value.id;
        if (str4 == null) {
            statement.U0(7);
        } else {
            statement.c(7, str4);
        }
    }
}
