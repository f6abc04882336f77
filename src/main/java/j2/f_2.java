package j2;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * androidx.sqlite.db.SupportSQLiteStatement as the decompiled DAOs call it: U0 = bindNull,
 * c = bindString, g0 = bindLong, F = executeUpdateDelete. It wraps the real statement.
 */
public final class f_2 {
    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void U0(int index) {
        statement.bindNull(index);
    }

    public void c(int index, String value) {
        statement.bindString(index, value);
    }

    public void g0(int index, long value) {
        statement.bindLong(index, value);
    }

    public int F() {
        return statement.executeUpdateDelete();
    }
}
