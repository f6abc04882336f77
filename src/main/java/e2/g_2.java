package e2;

import androidx.room.RoomDatabase;

import j2.f_2;

/**
 * Room's entity adapters (EntityInsertionAdapter and, built with a kind, EntityDeletionOrUpdateAdapter)
 * merged under one name by R8: e = bind, f = insert, handle = update or delete.
 */
public abstract class g_2 extends s_2 {
    public g_2(RoomDatabase database) {
        super(database);
    }

    public g_2(RoomDatabase database, int kind) {
        super(database);
    }

    public abstract void e(f_2 statement, Object entity);

    public final void f(Object entity) {
        f_2 statement = a();
        try {
            e(statement, entity);
            statement.statement.executeInsert();
        } finally {
            d(statement);
        }
    }

    public final int handle(Object entity) {
        f_2 statement = a();
        try {
            e(statement, entity);
            return statement.F();
        } finally {
            d(statement);
        }
    }
}
