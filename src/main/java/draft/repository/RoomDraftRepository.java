package draft.repository;

import Jb.b0_2;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import ca.w_2;

import draft.DraftEntity;

import java.util.concurrent.Callable;

/**
 * Drafts live in one table, and the `temporary` column splits the rows into two sets: 0 for
 * regular drafts, 1 for temporary ones.
 */
public final class RoomDraftRepository implements DraftRepository {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;

    public final UpdateAdapter updateAdapter;

    public final DeleteAllStatement deleteAllStatement;

    public final DeleteTemporaryStatement deleteTemporaryStatement;

    public final MarkCompletedStatement markCompletedStatement;

    /**
     * Every adapter and statement is bound to the single database passed in here.
     */
    public RoomDraftRepository(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database);
        this.updateAdapter = new UpdateAdapter(database);
        this.deleteAllStatement = new DeleteAllStatement(database);
        this.deleteTemporaryStatement = new DeleteTemporaryStatement(database);
        this.markCompletedStatement = new MarkCompletedStatement(database);
    }

    @Override
    public b0_2 observeDrafts() {
        // The watched table list names "drafts", the only table this query reads.
        e2.n_2 h = e2.n_2.h(0, "SELECT * FROM drafts WHERE `temporary` = 0");
        String[] strArr = {"drafts"};
        ObserveDraftsQuery observer = new ObserveDraftsQuery(this, h);
        return Ab.a_2.k(this.database, strArr, observer);
    }

    @Override
    public b0_2 observeTemporaryDrafts() {
        e2.n_2 h = e2.n_2.h(0, "SELECT * FROM drafts WHERE `temporary` = 1");
        String[] strArr = {"drafts"};
        ObserveTemporaryDraftsQuery observer = new ObserveTemporaryDraftsQuery(this, h);
        return Ab.a_2.k(this.database, strArr, observer);
    }

    @Override
    public Object markCompleted(final String str, ga.d_2<? super w_2> continuation) {
        Callable callable = new Callable<w_2>() {
            @Override // java.util.concurrent.Callable
            public w_2 call() {
                j2.f_2 acquire = RoomDraftRepository.this.markCompletedStatement.a();
                String str2 = str;
                // Bind position 1 is the id. A null id binds NULL, and `id = ?` never matches
                // NULL, so no row changes.
                if (str2 == null) {
                    acquire.U0(1);
                } else {
                    acquire.c(1, str2);
                }
                // o() is reached only when F() did not throw, while j() and then d() run on every
                // exit path.
                RoomDraftRepository.this.database.c();
                try {
                    acquire.F();
                    RoomDraftRepository.this.database.o();
                    return w_2.a;
                } finally {
                    RoomDraftRepository.this.database.j();
                    RoomDraftRepository.this.markCompletedStatement.d(acquire);
                }
            }
        };
        return Ab.a_2.r(this.database, callable, continuation);
    }

    @Override
    public Object upsertDraft(DraftEntity draftEntity, ResultContinuation resultContinuation) {
        UpsertDraftCallable runnable = new UpsertDraftCallable(this, draftEntity);
        return Ab.a_2.r(this.database, runnable, resultContinuation);
    }

    @Override
    public void insertDraft(DraftEntity draftEntity) {
        // insertAdapter uses INSERT OR REPLACE, so a draft with an existing id overwrites that row
        // instead of adding a second one.
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.f(draftEntity);
            this.database.o();
        } finally {
            this.database.j();
        }
    }

    @Override
    public void deleteAllDrafts() {
        // This clears every row, whether temporary or not.
        this.database.b();
        j2.f_2 acquire = this.deleteAllStatement.a();
        this.database.c();
        try {
            acquire.F();
            this.database.o();
        } finally {
            this.database.j();
            this.deleteAllStatement.d(acquire);
        }
    }

    @Override
    public Object updateDraft(DraftEntity draftEntity, ResultContinuation resultContinuation) {
        UpdateDraftCallable runnable = new UpdateDraftCallable(this, draftEntity);
        return Ab.a_2.r(this.database, runnable, resultContinuation);
    }

    @Override
    public Object getTemporaryDrafts(OnceContinuation onceContinuation) {
        // This uses the same `temporary` = 1 filter that DeleteTemporaryStatement deletes by.
        e2.n_2 h = e2.n_2.h(0, "SELECT * FROM drafts WHERE `temporary` = 1");
        CancellationSignal cancellationSignal = new CancellationSignal();
        TemporaryDraftsQuery callable = new TemporaryDraftsQuery(this, h);
        return Ab.a_2.q(this.database, cancellationSignal, callable, onceContinuation);
    }

    @Override
    public Object getDrafts(LoadContinuation loadContinuation) {
        // DraftsQuery yields only the first matching row, or null when no non-temporary draft
        // exists.
        e2.n_2 h = e2.n_2.h(0, "SELECT * FROM drafts WHERE `temporary` = 0");
        CancellationSignal cancellationSignal = new CancellationSignal();
        DraftsQuery callable = new DraftsQuery(this, h);
        return Ab.a_2.q(this.database, cancellationSignal, callable, loadContinuation);
    }

    @Override
    public Object runInTransaction(ia.c_2 continuationImpl) {
        TransactionCallable runnable = new TransactionCallable(this);
        return Ab.a_2.r(this.database, runnable, continuationImpl);
    }

    @Override
    public Object clearTemporaryDrafts(ga.d_2<? super w_2> continuation) {
        // This runs the same delete as deleteTemporaryDrafts, but hands it over as a Callable with
        // a continuation instead of executing it directly.
        Callable callable = new Callable<w_2>() {
            @Override // java.util.concurrent.Callable
            public w_2 call() {
                j2.f_2 acquire = RoomDraftRepository.this.deleteTemporaryStatement.a();
                RoomDraftRepository.this.database.c();
                try {
                    acquire.F();
                    RoomDraftRepository.this.database.o();
                    return w_2.a;
                } finally {
                    RoomDraftRepository.this.database.j();
                    RoomDraftRepository.this.deleteTemporaryStatement.d(acquire);
                }
            }
        };
        return Ab.a_2.r(this.database, callable, continuation);
    }

    @Override
    public void deleteTemporaryDrafts() {
        this.database.b();
        j2.f_2 acquire = this.deleteTemporaryStatement.a();
        this.database.c();
        try {
            acquire.F();
            this.database.o();
        } finally {
            this.database.j();
            this.deleteTemporaryStatement.d(acquire);
        }
    }
}
