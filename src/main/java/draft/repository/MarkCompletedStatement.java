package draft.repository;

import androidx.room.RoomDatabase;

import e2.s_2;

public final class MarkCompletedStatement extends s_2 {
    public MarkCompletedStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String c() {
        // Sets completed to 1 for the id bound at position 1.
        return "UPDATE drafts SET completed = 1 WHERE id = ?";
    }
}
