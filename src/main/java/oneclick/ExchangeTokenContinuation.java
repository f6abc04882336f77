/*
 * Suspended state for a login coroutine. On resume, invokeSuspend stores the value, marks label,
 * and re-enters the static OneClickLoginUseCase.requestLogin with the owner, null and this
 * continuation. Any OneClickException it throws propagates to the caller.
 */
package oneclick;

import app.oneclick.OneClickException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.oneclick.domain.usecase.OneClickLoginUseCase", f = "OneClickLoginUseCase.kt", l = 33, m = "exchangeAllegroToken")
public final class ExchangeTokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Passed as the first argument of requestLogin on every resume.
     */
    public final OneClickLoginUseCase owner;

    public ExchangeTokenContinuation(OneClickLoginUseCase oneClickLoginUseCase, Continuation<? super ExchangeTokenContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = oneClickLoginUseCase;
    }

    public final Object invokeSuspend(Object obj) throws OneClickException {
        this.result = obj;
        // the sign bit tells the suspend function to reuse this continuation
        this.label |= Integer.MIN_VALUE;
        return OneClickLoginUseCase.requestLogin(this.owner, null, this);
    }
}
