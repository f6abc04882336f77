/*
 * Holds the paused state of the use case's doWork method, which can pause at several points, and
 * on resume hands the result back to it.
 */
package app.form.state;

import app.conditions.DraraRixResponse;

import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft;

/* compiled from: DraraRixFetchAndSyncUseCase.kt */
@ia.e_2(
    c = "pl.ixdavia.android.lokalnie.form.step.drararix.domain.usecase.DraraRixFetchAndSyncUseCase",
    f = "DraraRixFetchAndSyncUseCase.kt",
    l = {24, 25, 43, 50},
    m = "doWork"
)
public final class DoWorkContinuation extends ia.c_2 {
    // Seven typed slots hold the use case, a Draft, a DraraRixResponse, an untyped value and the
    // draft's shipping, payment and contact parts; none is written here.
    public DraraRixFetchAndSyncUseCase L$0;
    public Draft L$1;
    public DraraRixResponse L$2;
    public Object L$3;
    public Draft.ShippingOptions L$4;
    public Draft.PaymentOptions L$5;
    public Draft.ContactDetails L$6;
    public Object result;
    public int label;
    public final DraraRixFetchAndSyncUseCase owner;

    public DoWorkContinuation(DraraRixFetchAndSyncUseCase useCase,
                              ga.d_2<? super DoWorkContinuation> continuation) {
        super((ga.d_2) continuation);
        owner = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return owner.doWork(this);
    }
}
