/*
 * Holds the suspended state of the use case's doWork coroutine. The public fields keep a
 * ParametersResponse and several use-case references alive across suspensions. invokeSuspend
 * resumes the work by calling execute again with Unit and this same object, so everything the work
 * keeps between steps lives in these fields.
 */
package app.form.draft;

import offer.parameters.ParametersResponse;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.form.step.parameters.domain.usecase.ParametersFetchAndSyncUseCase", f = "ParametersFetchAndSyncUseCase.kt", l = {30,
        31, 32, 35, 41, 42, 43}, m = "doWork")
public final class ParametersFetchAndSyncDoWorkContinuation extends ContinuationImpl {
    public Object savedState;
    public ParametersFetchAndSyncUseCase savedUseCase;
    public ParametersResponse parametersResponse;
    public ParametersFetchAndSyncUseCase nextUseCase;
    public ParametersFetchAndSyncUseCase currentUseCase;
    public final ParametersFetchAndSyncUseCase useCase;
    public Object resultValue;
    // Resume point of the state machine; invokeSuspend sets its sign bit before re-entering
    // execute.
    public int stateLabel;

    public ParametersFetchAndSyncDoWorkContinuation(ParametersFetchAndSyncUseCase useCase, Continuation<? super ParametersFetchAndSyncDoWorkContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result must be stored before execute is called, because this continuation is the
        // only thing passed in besides the Unit params.
        this.resultValue = obj;
        // ORs in the sign bit without touching the low bits, so a label of 3 becomes 0x80000003
        // and the resume point survives.
        this.stateLabel |= 0x80000000;
        return this.useCase.execute(kotlin.Unit.INSTANCE, this);
    }
}
