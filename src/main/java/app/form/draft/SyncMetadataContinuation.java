/*
 * Suspended state for syncMetadata, keeping the Draft being synced. On resume it records the
 * delivered result and calls updateHasConditions on the use case, with itself first and null for
 * both other arguments.
 */
package app.form.draft;

import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.form.step.parameters.domain.usecase.ParametersFetchAndSyncUseCase", f = "ParametersFetchAndSyncUseCase.kt", l = 74, m = "syncMetadata")
public final class SyncMetadataContinuation extends ContinuationImpl {
    public Draft draft;
    public final ParametersFetchAndSyncUseCase useCase;
    public Object resultValue;
    public int stateLabel;

    public SyncMetadataContinuation(ParametersFetchAndSyncUseCase useCase, Continuation<? super SyncMetadataContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Sets the sign bit and keeps the low bits, so 0 becomes 0x80000000.
        this.stateLabel |= 0x80000000;
        return this.useCase.updateHasConditions(this, null, null);
    }
}
