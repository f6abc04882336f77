/*
 * Holds the paused state of FetchEuContactUseCase.doWork, and on resume hands the result back to
 * it.
 */
package app.form.state;

/* compiled from: FetchEuContactUseCase.kt */
@ia.e_2(
    c = "pl.ixdavia.android.lokalnie.form.step.drararix.domain.usecase.FetchEuContactUseCase",
    f = "FetchEuContactUseCase.kt",
    l = {13},
    m = "doWork"
)
public final class FetchEuContactContinuation extends ia.c_2 {
    // Unlike its siblings this class keeps no saved slots, only the result and label.
    public Object result;
    public int label;
    public final FetchEuContactUseCase owner;

    public FetchEuContactContinuation(FetchEuContactUseCase useCase,
                                      ga.d_2<? super FetchEuContactContinuation> continuation) {
        super((ga.d_2) continuation);
        owner = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 1 becomes -2147483647: the sign bit is set and the low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return owner.doWork(this);
    }
}
