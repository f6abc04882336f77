/*
 * Frame for the removal use case's doWork, which has three suspension points. Besides label and
 * result, it keeps the use case and a Draft across suspensions, so that doWork can pick them up
 * again after each resume.
 */
package app.documents.usecase;

import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.form.step.stepcomponents.documents.domain.usecase.RemoveEnergyEfficiencyInfoCardUseCase", f = "RemoveEnergyEfficiencyInfoCardUseCase.kt", l = {17, 19, 29}, m = "doWork")
public final class RemoveEnergyEfficiencyInfoCardDoWorkContinuation extends ContinuationImpl {
    // Slot where doWork parks its receiver before suspending, read back on resume.
    public RemoveEnergyEfficiencyInfoCardUseCase cachedUseCase;

    public int label;

    public Object result;

    public final RemoveEnergyEfficiencyInfoCardUseCase useCase;

    // Draft held across a suspension so that later steps can still use it after resuming.
    public Draft draft;

    public RemoveEnergyEfficiencyInfoCardDoWorkContinuation(
            RemoveEnergyEfficiencyInfoCardUseCase useCase,
            Continuation<? super RemoveEnergyEfficiencyInfoCardDoWorkContinuation> completion
    ) {
        super((Continuation)completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the resumed flag in the sign bit; the step number in the low bits is unchanged.
        this.label |= (Integer.MIN_VALUE);
        return this.useCase.doWork(this);
    }
}
