/*
 * Stores drafts in a Room database, where the temporary flag splits regular drafts (0) from
 * temporary ones (1). Inserts, deletes and mark-completed use statements or adapters that the
 * constructor builds once on the same database. Every suspending method hands a Callable to
 * CoroutinesRoom.execute, while each blocking write runs inline inside its own transaction. The
 * observe methods return Flows that Room re-queries when the drafts table changes.
 */
package draft.repository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import draft.DraftEntity;

import java.util.concurrent.Callable;

public final class RoomDraftRepository implements DraftRepository {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;

    public final UpdateAdapter updateAdapter;

    public final DeleteAllStatement deleteAllStatement;

    public final DeleteTemporaryStatement deleteTemporaryStatement;

    public final MarkCompletedStatement markCompletedStatement;

    public RoomDraftRepository(RoomDatabase database) {
        this.database = database;
        // All five helpers are created once here and shared by later calls, so each write acquires
        // and releases a statement instead of compiling a new one.
        this.insertAdapter = new InsertAdapter(database);
        this.updateAdapter = new UpdateAdapter(database);
        this.deleteAllStatement = new DeleteAllStatement(database);
        this.deleteTemporaryStatement = new DeleteTemporaryStatement(database);
        this.markCompletedStatement = new MarkCompletedStatement(database);
    }

    @Override
    public Flow<DraftEntity> observeDrafts() {
        // The second argument, 0, is the number of bind arguments, since the query has no
        // placeholders.
        RoomSQLiteQuery h = RoomSQLiteQuery.acquire("SELECT * FROM drafts WHERE `temporary` = 0", 0);
        // Listing drafts makes the flow re-run whenever that table changes; false means the query
        // does not run inside a transaction.
        String[] strArr = {"drafts"};
        ObserveDraftsQuery observer = new ObserveDraftsQuery(this, h);
        return CoroutinesRoom.createFlow(this.database, false, strArr, observer);
    }

    @Override
    public Flow<DraftEntity> observeTemporaryDrafts() {
        RoomSQLiteQuery h = RoomSQLiteQuery.acquire("SELECT * FROM drafts WHERE `temporary` = 1", 0);
        String[] strArr = {"drafts"};
        ObserveTemporaryDraftsQuery observer = new ObserveTemporaryDraftsQuery(this, h);
        return CoroutinesRoom.createFlow(this.database, false, strArr, observer);
    }

    @Override
    public Object markCompleted(final String str, Continuation<? super Unit> continuation) {
        Callable<Unit> callable = new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // A pooled statement is acquired for each call, and the id is bound at position 1,
                // or NULL, which matches no row.
                SupportSQLiteStatement acquire = RoomDraftRepository.this.markCompletedStatement.acquire();
                String str2 = str;
                if (str2 == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str2);
                }
                // setTransactionSuccessful() is reached only when the update did not throw, while
                // endTransaction() and then release() run on every exit path.
                RoomDraftRepository.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    RoomDraftRepository.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RoomDraftRepository.this.database.endTransaction();
                    RoomDraftRepository.this.markCompletedStatement.release(acquire);
                }
            }
        };
        // true asks Room to run the callable inside a transaction, and the caller suspends until
        // it returns.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object upsertDraft(DraftEntity draftEntity, Continuation<? super Unit> resultContinuation) {
        // The upsert work is delegated to UpsertDraftCallable and, like updateDraft, runs with
        // inTransaction set to true.
        UpsertDraftCallable runnable = new UpsertDraftCallable(this, draftEntity);
        return CoroutinesRoom.execute(this.database, true, runnable, resultContinuation);
    }

    @Override
    public void insertDraft(DraftEntity draftEntity) {
        // Blocking writes start with Room's check against use from a suspending-transaction
        // context, which throws rather than running the write.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            this.insertAdapter.insert(draftEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAllDrafts() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement is released only after the transaction ends, so the next call can
            // acquire it again.
            this.deleteAllStatement.release(acquire);
        }
    }

    @Override
    public Object updateDraft(DraftEntity draftEntity, Continuation<? super Integer> resultContinuation) {
        UpdateDraftCallable runnable = new UpdateDraftCallable(this, draftEntity);
        return CoroutinesRoom.execute(this.database, true, runnable, resultContinuation);
    }

    @Override
    public Object getTemporaryDrafts(Continuation<? super DraftEntity> onceContinuation) {
        RoomSQLiteQuery h = RoomSQLiteQuery.acquire("SELECT * FROM drafts WHERE `temporary` = 1", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        TemporaryDraftsQuery callable = new TemporaryDraftsQuery(this, h);
        // false runs the read outside a transaction, and the call completes with whatever
        // TemporaryDraftsQuery returns.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, onceContinuation);
    }

    @Override
    public Object getDrafts(Continuation<? super DraftEntity> loadContinuation) {
        RoomSQLiteQuery h = RoomSQLiteQuery.acquire("SELECT * FROM drafts WHERE `temporary` = 0", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // DraftsQuery maps only the first regular draft, so this completes with null when none is
        // stored.
        DraftsQuery callable = new DraftsQuery(this, h);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, loadContinuation);
    }

    @Override
    public Object runInTransaction(Continuation<? super Unit> continuationImpl) {
        // TransactionCallable runs with inTransaction set to true, so its work commits or rolls
        // back as a whole.
        TransactionCallable runnable = new TransactionCallable(this);
        return CoroutinesRoom.execute(this.database, true, runnable, continuationImpl);
    }

    @Override
    public Object clearTemporaryDrafts(Continuation<? super Unit> continuation) {
        // Performs the same delete as deleteTemporaryDrafts, but suspending: through execute, the
        // statement runs in its own transaction on Room's executor.
        Callable<Unit> callable = new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                SupportSQLiteStatement acquire = RoomDraftRepository.this.deleteTemporaryStatement.acquire();
                RoomDraftRepository.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    RoomDraftRepository.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RoomDraftRepository.this.database.endTransaction();
                    RoomDraftRepository.this.deleteTemporaryStatement.release(acquire);
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public void deleteTemporaryDrafts() {
        // The blocking counterpart of clearTemporaryDrafts, using the same shared statement and
        // the same order of check, transaction and release.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteTemporaryStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteTemporaryStatement.release(acquire);
        }
    }
}
