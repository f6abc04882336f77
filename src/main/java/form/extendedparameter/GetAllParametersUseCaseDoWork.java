/*
 * Continuation object for the suspending doWork of GetAllParametersUseCase. Its fields keep the
 * locals and the resume label across suspension points. When the awaited call finishes,
 * invokeSuspend stores the outcome in result and re-enters the use case through invoke.
 */
package form.extendedparameter;

@ia.e_2(c = "pl.ixdavia.android.lokalnie.form.extendedparameter.domain.usecase.GetAllParametersUseCase", f = "GetAllParametersUseCase.kt", l = {17, 20}, m = "doWork")
public final class GetAllParametersUseCaseDoWork extends ia.c_2 {
    public GetAllParametersUseCase continuationResult;
    public int continuationLabel;
    public Object result;
    public final GetAllParametersUseCase owner;

    public GetAllParametersUseCaseDoWork(GetAllParametersUseCase getAllParametersUseCase, ga.d_2<? super GetAllParametersUseCaseDoWork> continuation) {
        super((ga.d_2) continuation);
        this.owner = getAllParametersUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resume, so the re-entered function reuses this
        // object instead of allocating a new continuation.
        this.continuationLabel |= Integer.MIN_VALUE;
        return this.owner.invoke(kotlin.Unit.INSTANCE, this);
    }
}
