/*
 * A reusable SQL statement that removes only the drafts whose temporary flag is stored as 1, so
 * regular drafts stay untouched.
 */
package draft.repository;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteTemporaryStatement extends SharedSQLiteStatement {
    public DeleteTemporaryStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM drafts WHERE `temporary` = 1";
    }
}
