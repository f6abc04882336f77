/*
 * Suspended state for a doWork coroutine on HasDraftContentUseCase. currentUseCase keeps a
 * use-case reference across a suspension, and invokeSuspend re-enters doWork with Unit and this
 * object.
 */
package app.form.usecase;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.form.common.domain.usecase.DraftStateUseCase", f = "DraftStateUseCase.kt", l = 12, m = "doWork")
public final class DraftStateDoWorkContinuation extends ContinuationImpl {
    public HasDraftContentUseCase currentUseCase;
    public final HasDraftContentUseCase useCase;
    public Object resultValue;
    public int stateLabel;

    public DraftStateDoWorkContinuation(HasDraftContentUseCase useCase, Continuation<? super DraftStateDoWorkContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored first, because the call passes only Unit and this continuation.
        this.resultValue = obj;
        // Marks the sign bit while the low bits keep the resume point, so 1 becomes 0x80000001.
        this.stateLabel |= 0x80000000;
        return this.useCase.doWork(kotlin.Unit.INSTANCE, this);
    }
}
