/*
 * Holds the suspended state of FormViewModel's cancel-form operation so it can resume after a
 * suspension point. Resuming stores the incoming result, flags the resume in label and calls
 * FormViewModel.doCancelForm again with this object, which carries the view model, one saved slot
 * and the step counter.
 */
package app.clicks;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;
import kotlin.coroutines.Continuation;
import pl.ixdavia.android.lokalnie.form.main.presentation.FormViewModel;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.form.main.presentation.FormViewModel", f = "FormViewModel.kt", l = {333, 334}, m = "cancelFormInternal")
public final class CancelFormInternalContinuation extends ContinuationImpl {
    public final FormViewModel formViewModel;
    public FormViewModel L$0;
    // Step counter: the top bit is the resume flag set below, and the lower bits record where to
    // continue.
    public int label;
    public Object result;

    public CancelFormInternalContinuation(FormViewModel formViewModel, Continuation<? super CancelFormInternalContinuation> continuation) {
        super((Continuation) continuation);
        this.formViewModel = formViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so by coroutine convention the callee reuses this
        // object instead of starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return FormViewModel.doCancelForm(this.formViewModel, this);
    }
}
