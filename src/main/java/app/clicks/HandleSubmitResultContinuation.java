/*
 * Holds the suspended state of FormViewModel's submit-result handling across its suspension
 * points. When resumed it keeps the result, flags the resume in label and re-enters
 * FormViewModel.processSubmitResult with this object, whose two saved slots and step counter let
 * that call continue where it stopped.
 */
package app.clicks;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;
import kotlin.coroutines.Continuation;
import pl.ixdavia.android.lokalnie.form.main.presentation.FormViewModel;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.form.main.presentation.FormViewModel", f = "FormViewModel.kt", l = {268, 269,
        273, 277}, m = "handleSubmitResult")
public final class HandleSubmitResultContinuation extends ContinuationImpl {
    public final FormViewModel formViewModel;
    public FormViewModel L$0;
    public Object L$1;
    // Top bit is the resume flag set in invokeSuspend; the lower bits pick the step to continue
    // from.
    public int label;
    public Object result;

    public HandleSubmitResultContinuation(FormViewModel formViewModel, Continuation<? super HandleSubmitResultContinuation> continuation) {
        super((Continuation) continuation);
        this.formViewModel = formViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the callee this is a resume of an existing call, not a new one.
        this.label |= Integer.MIN_VALUE;
        return FormViewModel.processSubmitResult(this.formViewModel, null, null, this);
    }
}
