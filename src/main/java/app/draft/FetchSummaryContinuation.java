/*
 * Holds the paused state of the repository's fetchSummary call, and on resume hands the incoming
 * result back to that method.
 */
package app.draft;

/* compiled from: LocallyFormRepositoryImpl.kt */
@ia.e_2(
    c = "pl.ixdavia.android.lokalnie.form.common.data.LocallyFormRepositoryImpl",
    f = "LocallyFormRepositoryImpl.kt",
    l = {195},
    m = "fetchSummary"
)
public final class FetchSummaryContinuation extends ia.c_2 {
    // A slot typed for the repository; nothing in this class writes it.
    public LocallyFormRepositoryImpl L$0;
    public Object result;
    public int label;
    public final LocallyFormRepositoryImpl repository;

    public FetchSummaryContinuation(LocallyFormRepositoryImpl locallyFormRepositoryImpl,
                                    ga.d_2<? super FetchSummaryContinuation> continuation) {
        super((ga.d_2) continuation);
        repository = locallyFormRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits (label 1 becomes -2147483647); the method then
        // runs again with null in both leading arguments.
        this.label |= Integer.MIN_VALUE;
        return repository.fetchSummary(null, null, this);
    }
}
