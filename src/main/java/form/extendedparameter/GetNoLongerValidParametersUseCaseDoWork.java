/*
 * Continuation object for the suspending doWork of GetNoLongerValidParametersUseCase. Its fields
 * carry the pending value and the resume label from one suspension point to the next. When it
 * resumes, invokeSuspend records the outcome and calls the owner's doWork again with this object.
 */
package form.extendedparameter;

@ia.e_2(c = "pl.ixdavia.android.lokalnie.form.extendedparameter.domain.usecase.GetNoLongerValidParametersUseCase", f = "GetNoLongerValidParametersUseCase.kt", l = {15, 16}, m = "doWork")
public final class GetNoLongerValidParametersUseCaseDoWork extends ia.c_2 {
    public Object continuationResult;
    public int continuationLabel;
    public Object result;
    public final GetNoLongerValidParametersUseCase owner;

    public GetNoLongerValidParametersUseCaseDoWork(GetNoLongerValidParametersUseCase getNoLongerValidParametersUseCase, ga.d_2<? super GetNoLongerValidParametersUseCaseDoWork> continuation) {
        super((ga.d_2) continuation);
        this.owner = getNoLongerValidParametersUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells doWork that it is being resumed, so it continues from the stored
        // label and does not start over.
        this.continuationLabel |= Integer.MIN_VALUE;
        return this.owner.doWork(this);
    }
}
