/*
 * Carries the suspended state of the view model's one-click availability check between
 * resumptions. invokeSuspend stores the delivered result, sets the sign bit of label to mark the
 * call as a resumption, and re-enters OneClickLoginViewModel.refreshAvailability with this object
 * so it continues from the recorded label.
 */
package app.login2;

import async.Resumable;

import coroutines.ResumableBlock;
import coroutines.ResumeInfo;

/* compiled from: OneClickLoginViewModel.kt */
@ResumeInfo(c = "pl.ixdavia.android.lokalnie.oneclick.presentation.login.OneClickLoginViewModel", f = "OneClickLoginViewModel.kt", l = {40,
        41}, m = "checkIfOneCLickLoginIsEnabled")
public final class CheckOneClickLoginContinuation extends ResumableBlock {
    // Holds the view model across a suspension point so the resumed call can use it again.
    public OneClickLoginViewModel spilledViewModel;
    public Object result;
    public final OneClickLoginViewModel viewModel;
    public int label;

    public CheckOneClickLoginContinuation(OneClickLoginViewModel oneClickLoginViewModel, Resumable<? super CheckOneClickLoginContinuation> continuation) {
        super(continuation);
        this.viewModel = oneClickLoginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return OneClickLoginViewModel.refreshAvailability(this.viewModel, this);
    }
}
