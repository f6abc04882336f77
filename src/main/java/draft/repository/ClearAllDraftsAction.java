/*
 * Runs a single database step as a resumable body: it deletes every draft through the repository's
 * dao. invoke builds a fresh instance through create and then runs invokeSuspend with w_2.a as the
 * incoming result.
 */
package draft.repository;

import Gb.E_2;

import ca.w_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@ia.e_2(c = "com.example.app.form.common.data.storage.DatabaseBackedDraftRepository$clearAllDrafts$2", f = "DatabaseBackedDraftRepository.kt", l = {}, m = "invokeSuspend")
public final class ClearAllDraftsAction extends ia.i_2 implements pa.p_2 {
    public final DatabaseBackedDraftRepository repository;

    public ClearAllDraftsAction(DatabaseBackedDraftRepository databaseBackedDraftRepository, ga.d_2<? super ClearAllDraftsAction> continuation) {
        super(2, (ga.d_2) continuation);
        this.repository = databaseBackedDraftRepository;
    }

    @Override
    public final ga.d_2<w_2> create(Object obj, ga.d_2<?> continuation) {
        // Each start gets a new instance that shares only the repository, so no state carries over
        // between runs.
        return (ga.d_2<w_2>) (ga.d_2) new ClearAllDraftsAction(this.repository, (ga.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearAllDraftsAction) (Object) create((E_2) obj, (ga.d_2) obj2)).invokeSuspend(w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ca.o_2.b(obj);
        this.repository.dao.deleteAllDrafts();
        // This value is returned right after the delete, so the body never yields
        // COROUTINE_SUSPENDED.
        return w_2.a;
    }
}
