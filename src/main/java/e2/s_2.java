package e2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import j2.f_2;

/**
 * androidx.room.SharedSQLiteStatement under the name R8 gave it: c = createQuery, a = acquire,
 * d = release.
 */
public abstract class s_2 extends SharedSQLiteStatement {
    public s_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected final String createQuery() {
        return c();
    }

    public final f_2 a() {
        return new f_2(acquire());
    }

    public final void d(f_2 statement) {
        release(statement.statement);
    }
}
