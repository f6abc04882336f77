package draft.repository;

import Jb.b0_2;

import ca.w_2;

import draft.DraftEntity;

/**
 * deleteAllDrafts, deleteTemporaryDrafts and insertDraft run directly on the caller's thread. All
 * other methods complete through a continuation.
 */
public interface DraftRepository {
    Object clearTemporaryDrafts(ga.d_2<? super w_2> continuation);

    void deleteAllDrafts();

    void deleteTemporaryDrafts();

    Object getDrafts(LoadContinuation continuation);

    Object getTemporaryDrafts(OnceContinuation continuation);

    void insertDraft(DraftEntity draftEntity);

    Object markCompleted(String str, ga.d_2<? super w_2> continuation);

    b0_2 observeDrafts();

    b0_2 observeTemporaryDrafts();

    Object runInTransaction(ia.c_2 continuationImpl);

    Object updateDraft(DraftEntity draftEntity, ResultContinuation continuation);

    Object upsertDraft(DraftEntity draftEntity, ResultContinuation continuation);
}
