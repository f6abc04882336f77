/*
 * Holds the paused state of the repository's getNearbyPickupPoints call, and on resume hands the
 * incoming result back to that method.
 */
package app.draft;

/* compiled from: LocallyFormRepositoryImpl.kt */
@ia.e_2(
    c = "pl.ixdavia.android.lokalnie.form.common.data.LocallyFormRepositoryImpl",
    f = "LocallyFormRepositoryImpl.kt",
    l = {210},
    m = "getNearbyPickupPoints"
)
public final class GetNearbyPickupPointsContinuation extends ia.c_2 {
    public LocallyFormRepositoryImpl L$0;
    public Object result;
    public int label;
    // Set once in the constructor; invokeSuspend resumes through this repository.
    public final LocallyFormRepositoryImpl repository;

    public GetNearbyPickupPointsContinuation(LocallyFormRepositoryImpl locallyFormRepositoryImpl,
                                             ga.d_2<? super GetNearbyPickupPointsContinuation> continuation) {
        super((ga.d_2) continuation);
        repository = locallyFormRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on top of the current label, e.g. 3 becomes -2147483645; the low
        // bits are kept for the method.
        this.label |= Integer.MIN_VALUE;
        return repository.getNearbyPickupPoints(null, this);
    }
}
