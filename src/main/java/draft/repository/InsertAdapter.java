package draft.repository;

import androidx.room.RoomDatabase;

import draft.DraftEntity;

public final class InsertAdapter extends e2.g_2 {
    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String c() {
        // With OR REPLACE, a row with the same id is replaced whole, not merged field by field.
        return "INSERT OR REPLACE INTO `drafts` (`id`,`actionTimestamp`,`jsonSchemaVersion`,`jsonDraftData`,`completed`,`temporary`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void e(j2.f_2 statement, Object obj) {
        // Bind positions 1 to 6 follow the column list. Null strings bind NULL, and booleans are
        // stored as 1L or 0L.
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
    }
}
