/*
 * Adapts an Android SQLiteStatement to the CompiledStatement interface. The statement goes to the
 * superclass and is also kept here, and each execute method forwards straight to it. Together they
 * return either the affected row count or the new row id, which is -1 when the insert failed.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends SqliteProgramWrapper implements rendering.CompiledStatement {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }
}
