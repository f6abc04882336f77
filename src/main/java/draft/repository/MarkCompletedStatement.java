/*
 * Sets completed to 1 for the draft whose id is bound at position 1; binding null matches no row.
 */
package draft.repository;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkCompletedStatement extends SharedSQLiteStatement {
    public MarkCompletedStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE drafts SET completed = 1 WHERE id = ?";
    }
}
