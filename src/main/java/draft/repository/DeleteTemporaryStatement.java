package draft.repository;

import androidx.room.RoomDatabase;

import e2.s_2;

public final class DeleteTemporaryStatement extends s_2 {
    public DeleteTemporaryStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String c() {
        // This removes only rows with `temporary` = 1 and leaves all others.
        return "DELETE FROM drafts WHERE `temporary` = 1";
    }
}
