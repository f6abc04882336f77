/*
 * Carries one suspended SessionAwareWebViewViewModel call across a resume. invokeSuspend stores
 * the resume value in state, flags label and calls viewModel.handleEvent again, passing this
 * object as the continuation.
 */
package app.webview.session;

import app.continuation.ContinuationImpl;
import app.continuation.DebugMetadata;
import kotlin.coroutines.Continuation;
import app.webview2.WebViewState;

import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewViewModel;

@DebugMetadata(
        c = "pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewViewModel",
        f = "SessionAwareWebViewViewModel.kt",
        l = {86, 88, 89, 91, 93, 96, 97, 99, 101, 102, 104},
        m = "handleWebViewState")
public final class HandleWebViewStateContinuation extends ContinuationImpl {
    public Object state;
    public WebViewState.OnPageStarted stateFlow;
    public SessionAwareWebViewViewModel currentViewModel;

    // Resume point of the suspended call; invokeSuspend ORs in the sign bit and leaves the lower
    // bits unchanged.
    public int label;

    // The view model whose handleEvent is called again on every resume, fixed at construction.
    public final SessionAwareWebViewViewModel viewModel;

    public HandleWebViewStateContinuation(Continuation completion, SessionAwareWebViewViewModel viewModel) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        state = o;
        // Setting the sign bit marks this continuation as resumed. handleEvent then reuses
        // it instead of wrapping it in a new one.
        label |= 0x80000000;
        return this.viewModel.handleEvent(null, this);
    }
}
