/*
 * Holds the suspended state of FetchSubcategoriesMetadataUseCase.doWork. It has a use-case
 * reference slot, the resumed result and the label for the resume point.
 */
package app.subcategories;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.form.subcategories.domain.usecase.FetchSubcategoriesMetadataUseCase", f = "FetchSubcategoriesMetadataUseCase.kt", l = {15, 16}, m = "doWork")
public final class FetchSubcategoriesMetadataContinuation extends ContinuationImpl {
    public FetchSubcategoriesMetadataUseCase reference;
    public Object result;
    public final FetchSubcategoriesMetadataUseCase useCase;
    public int label;

    public FetchSubcategoriesMetadataContinuation(FetchSubcategoriesMetadataUseCase fetchSubcategoriesMetadataUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = fetchSubcategoriesMetadataUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then resumes by calling doWork on the captured use case with
        // this object as its only argument.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.doWork(this);
    }
}
