/*
 * Keeps the suspended state of a draft-validation coroutine: a Draft and an opaque saved value. On
 * resume it stores the delivered result and calls saveDraft on the held DraftSaver, with itself as
 * the only argument.
 */
package app.form.draft;

import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.form.step.parameters.domain.usecase.ParametersValidationUseCase", f = "ParametersValidationUseCase.kt", l = {26,
        28, 29}, m = "doWork")
public final class ParametersValidationDoWorkContinuation extends ContinuationImpl {
    public Draft draft;
    public Object savedState;
    public final DraftSaver useCase;
    public Object resultValue;
    public int stateLabel;

    public ParametersValidationDoWorkContinuation(DraftSaver useCase, Continuation<? super ParametersValidationDoWorkContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored first, because this continuation is the only thing saveDraft receives.
        this.resultValue = obj;
        // Sign-bit marking keeps the low bits, so label 1 becomes 0x80000001.
        this.stateLabel |= 0x80000000;
        return this.useCase.saveDraft(this);
    }
}
