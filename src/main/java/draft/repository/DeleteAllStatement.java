/*
 * A reusable SQL statement that removes every row of the drafts table, regular and temporary
 * alike.
 */
package draft.repository;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM drafts";
    }
}
