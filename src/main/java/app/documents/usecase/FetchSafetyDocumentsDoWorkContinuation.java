/*
 * Frame object for the suspending doWork of the safety-documents use case. On resume it saves the
 * result, sets the sign bit of label and passes itself back into doWork, which continues from the
 * recorded step.
 */
package app.documents.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.form.step.stepcomponents.documents.domain.usecase.FetchSafetyDocumentsUseCase", f = "FetchSafetyDocumentsUseCase.kt", l = 13, m = "doWork")
public final class FetchSafetyDocumentsDoWorkContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public final FetchSafetyDocumentsUseCase useCase;

    public FetchSafetyDocumentsDoWorkContinuation(
            FetchSafetyDocumentsUseCase useCase,
            Continuation<? super FetchSafetyDocumentsDoWorkContinuation> completion
    ) {
        super((Continuation)completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE leaves the stored step bits intact and only adds the resumed
        // flag.
        this.label |= (Integer.MIN_VALUE);
        return this.useCase.doWork(this);
    }
}
