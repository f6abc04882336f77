/*
 * Holds the paused state of the repository's fetchBaseCategories call, and on resume hands the
 * incoming result back to that method.
 */
package app.draft;

/* compiled from: LocallyFormRepositoryImpl.kt */
@ia.e_2(
    c = "pl.ixdavia.android.lokalnie.form.common.data.LocallyFormRepositoryImpl",
    f = "LocallyFormRepositoryImpl.kt",
    l = {113},
    m = "fetchBaseCategories"
)
public final class FetchBaseCategoriesContinuation extends ia.c_2 {
    // A slot typed for the repository; nothing in this class assigns it.
    public LocallyFormRepositoryImpl L$0;
    public Object result;
    public int label;
    public final LocallyFormRepositoryImpl repository;

    public FetchBaseCategoriesContinuation(LocallyFormRepositoryImpl locallyFormRepositoryImpl,
                                           ga.d_2<? super FetchBaseCategoriesContinuation> continuation) {
        super((ga.d_2) continuation);
        repository = locallyFormRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so a label of 1 becomes -2147483647 before the
        // method runs again with this object.
        this.label |= Integer.MIN_VALUE;
        return repository.fetchBaseCategories(this);
    }
}
