/*
 * Holds the resume state for the use case's suspending doWork. When resumed, it stores the
 * incoming result, flags its label and calls doWork again with itself, so that doWork can continue
 * from the step it recorded.
 */
package app.documents.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.form.step.stepcomponents.documents.domain.usecase.FetchEnergyEfficiencyInfoCardUseCase", f = "FetchEnergyEfficiencyInfoCardUseCase.kt", l = 13, m = "doWork")
public final class FetchEnergyEfficiencyInfoCardDoWorkContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public final FetchEnergyEfficiencyInfoCardUseCase useCase;

    public FetchEnergyEfficiencyInfoCardDoWorkContinuation(
            FetchEnergyEfficiencyInfoCardUseCase useCase,
            Continuation<? super FetchEnergyEfficiencyInfoCardDoWorkContinuation> completion
    ) {
        super((Continuation)completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // doWork reads the resumption result from this field after re-entry.
        this.result = result;
        // The sign bit marks this object as a resumed frame; the lower bits still hold the step
        // number that doWork stored.
        this.label |= (Integer.MIN_VALUE);
        return this.useCase.doWork(this);
    }
}
