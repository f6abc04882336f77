package draft.repository;

import androidx.room.RoomDatabase;

import e2.s_2;

public final class DeleteAllStatement extends s_2 {
    public DeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String c() {
        // This statement has no condition, so it removes temporary and regular rows alike.
        return "DELETE FROM drafts";
    }
}
