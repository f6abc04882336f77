/*
 * Continuation object for a suspending routine of GetUpdatedParametersWithRelatedUseCase that
 * iterates over parameters. The list, collection and iterator fields keep the loop's position
 * while the routine is suspended, so iteration continues from the same element after resuming.
 * When it resumes, invokeSuspend re-enters the owner's updateRelatedParameters.
 */
package form.extendedparameter;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@ia.e_2(c = "pl.ixdavia.android.lokalnie.form.extendedparameter.domain.usecase.GetUpdatedParametersWithRelatedUseCase", f = "GetUpdatedParametersWithRelatedUseCase.kt", l = {35}, m = "addRelatedParameters")
public final class GetUpdatedParametersWithRelatedUseCaseAddRelatedParameters extends ia.c_2 {
    public GetUpdatedParametersWithRelatedUseCase continuationUseCase;
    public List relatedParameters;
    public Collection parameterCollection;
    public Iterator parameterIterator;
    public int continuationLabel;
    public Object result;
    public final GetUpdatedParametersWithRelatedUseCase owner;

    public GetUpdatedParametersWithRelatedUseCaseAddRelatedParameters(GetUpdatedParametersWithRelatedUseCase getUpdatedParametersWithRelatedUseCase, ga.d_2<? super GetUpdatedParametersWithRelatedUseCaseAddRelatedParameters> continuation) {
        super((ga.d_2) continuation);
        this.owner = getUpdatedParametersWithRelatedUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flagged label marks a resume; both arguments are passed as null because the resumed
        // function restores its state from this object's fields rather than from the arguments.
        this.continuationLabel |= Integer.MIN_VALUE;
        return this.owner.updateRelatedParameters(null, null, this);
    }
}
