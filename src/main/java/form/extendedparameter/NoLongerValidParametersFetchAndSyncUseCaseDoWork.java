/*
 * Continuation object for the suspending doWork of NoLongerValidParametersFetchAndSyncUseCase. The
 * useCase and draftPart fields keep the use case and the draft parameters alive between the two
 * suspension points. When it resumes, invokeSuspend stores the outcome in result and calls doWork
 * again with this object.
 */
package form.extendedparameter;

import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft;

@ia.e_2(c = "pl.ixdavia.android.lokalnie.form.extendedparameter.domain.usecase.NoLongerValidParametersFetchAndSyncUseCase", f = "NoLongerValidParametersFetchAndSyncUseCase.kt", l = {15, 16}, m = "doWork")
public final class NoLongerValidParametersFetchAndSyncUseCaseDoWork extends ia.c_2 {
    public NoLongerValidParametersFetchAndSyncUseCase useCase;
    public Draft.Parameters.ParametersInput draftPart;
    public int continuationLabel;
    public Object result;
    public final NoLongerValidParametersFetchAndSyncUseCase owner;

    public NoLongerValidParametersFetchAndSyncUseCaseDoWork(NoLongerValidParametersFetchAndSyncUseCase noLongerValidParametersFetchAndSyncUseCase, ga.d_2<? super NoLongerValidParametersFetchAndSyncUseCaseDoWork> continuation) {
        super((ga.d_2) continuation);
        this.owner = noLongerValidParametersFetchAndSyncUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on the label marks a resume, so doWork reads its saved fields and label
        // from this object instead of treating the call as fresh.
        this.continuationLabel |= Integer.MIN_VALUE;
        return this.owner.doWork(this);
    }
}
