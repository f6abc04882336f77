/*
 * Swaps the temporary drafts for one restored draft. The old temporary rows are deleted, then the
 * captured DraftCompact is converted to an entity by the repository's mapper and inserted. invoke
 * starts a fresh instance through create and runs its body once with w_2.a.
 */
package draft.repository;

import Gb.E_2;

import ca.w_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftCompact;

@ia.e_2(c = "com.example.app.form.common.data.storage.DatabaseBackedDraftRepository$insertRestoredTemporary$2", f = "DatabaseBackedDraftRepository.kt", l = {}, m = "invokeSuspend")
public final class InsertRestoredTemporaryAction extends ia.i_2 implements pa.p_2 {
    public final DatabaseBackedDraftRepository repository;
    public final DraftCompact $draft;

    public InsertRestoredTemporaryAction(DatabaseBackedDraftRepository databaseBackedDraftRepository, DraftCompact draftCompact, ga.d_2<? super InsertRestoredTemporaryAction> continuation) {
        super(2, (ga.d_2) continuation);
        this.repository = databaseBackedDraftRepository;
        this.$draft = draftCompact;
    }

    @Override
    public final ga.d_2<w_2> create(Object obj, ga.d_2<?> continuation) {
        // The new instance carries the same repository and draft, so each run inserts the draft it
        // was built with.
        return (ga.d_2<w_2>) (ga.d_2) new InsertRestoredTemporaryAction(this.repository, this.$draft, (ga.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InsertRestoredTemporaryAction) (Object) create((E_2) obj, (ga.d_2) obj2)).invokeSuspend(w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ca.o_2.b(obj);
        DatabaseBackedDraftRepository databaseBackedDraftRepository = this.repository;
        DraftCompact draftCompact = this.$draft;
        // Only the temporary drafts go, before the insert, so the regular draft stays and the
        // restored draft is not removed.
        databaseBackedDraftRepository.dao.deleteTemporaryDrafts();
        // toEntity is evaluated only after the delete has run, because it is the argument to
        // insertDraft.
        databaseBackedDraftRepository.dao.insertDraft(databaseBackedDraftRepository.mapper.toEntity(draftCompact));
        // This value is returned straight after the insert, since the body has no suspension
        // point.
        return w_2.a;
    }
}
