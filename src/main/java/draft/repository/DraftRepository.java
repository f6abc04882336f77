/*
 * The contract for storing and reading drafts, split into regular and temporary ones. Methods that
 * take a Continuation are suspending and return their result through it, while the void methods
 * run synchronously on the caller's thread.
 */
package draft.repository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import draft.DraftEntity;

public interface DraftRepository {
    Object clearTemporaryDrafts(Continuation<? super Unit> continuation);

    void deleteAllDrafts();

    void deleteTemporaryDrafts();

    Object getDrafts(Continuation<? super DraftEntity> continuation);

    Object getTemporaryDrafts(Continuation<? super DraftEntity> continuation);

    void insertDraft(DraftEntity draftEntity);

    Object markCompleted(String str, Continuation<? super Unit> continuation);

    /**
     * In the Room implementation, the observe flows re-run their query whenever the drafts table
     * changes, unlike the one-shot get methods.
     */
    Flow<DraftEntity> observeDrafts();

    Flow<DraftEntity> observeTemporaryDrafts();

    Object runInTransaction(Continuation<? super Unit> continuationImpl);

    Object updateDraft(DraftEntity draftEntity, Continuation<? super Integer> continuation);

    Object upsertDraft(DraftEntity draftEntity, Continuation<? super Unit> continuation);
}
