/*
 * Holds the paused state of the repository's fetchSuggestedCategories call, and on resume hands
 * the incoming result back to that method.
 */
package app.draft;

/* compiled from: LocallyFormRepositoryImpl.kt */
@ia.e_2(
    c = "pl.ixdavia.android.lokalnie.form.common.data.LocallyFormRepositoryImpl",
    f = "LocallyFormRepositoryImpl.kt",
    l = {118},
    m = "fetchSuggestedCategories"
)
public final class FetchSuggestedCategoriesContinuation extends ia.c_2 {
    public LocallyFormRepositoryImpl L$0;
    public Object result;
    public int label;
    // Fixed at construction; invokeSuspend calls only this repository.
    public final LocallyFormRepositoryImpl repository;

    public FetchSuggestedCategoriesContinuation(LocallyFormRepositoryImpl locallyFormRepositoryImpl,
                                                ga.d_2<? super FetchSuggestedCategoriesContinuation> continuation) {
        super((ga.d_2) continuation);
        repository = locallyFormRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit, so a label of 2 becomes -2147483646 and
        // the low bits are unchanged.
        this.label |= Integer.MIN_VALUE;
        return repository.fetchSuggestedCategories(null, this);
    }
}
