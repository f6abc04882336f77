/*
 * Holds the paused state of DraraRixValidationUseCase.doWork, which can pause at several points,
 * and on resume hands the result back to it.
 */
package app.form.state;

import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft;

/* compiled from: DraraRixValidationUseCase.kt */
@ia.e_2(
    c = "pl.ixdavia.android.lokalnie.form.step.drararix.domain.usecase.DraraRixValidationUseCase",
    f = "DraraRixValidationUseCase.kt",
    l = {23, 25, 26},
    m = "doWork"
)
public final class ValidationWorkContinuation extends ia.c_2 {
    // Two saved slots, one untyped and one Draft; this class reads and writes neither.
    public Object L$0;
    public Draft L$1;
    public Object result;
    public int label;
    public final DraraRixValidationUseCase owner;

    public ValidationWorkContinuation(DraraRixValidationUseCase useCase,
                                      ga.d_2<? super ValidationWorkContinuation> continuation) {
        super((ga.d_2) continuation);
        owner = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return owner.doWork(this);
    }
}
