/*
 * Suspended state for a session fetch. invokeSuspend saves the resumed value, marks label, and
 * re-enters the static SessionFetchUseCase.fetchSession with the owner, a null second argument and
 * this continuation.
 */
package oneclick;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.oneclick.domain.usecase.OneClickLoginAvailabilityUseCase", f = "OneClickLoginAvailabilityUseCase.kt", l = 31, m = "fetchUserProfile")
public final class FetchUserProfileContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Instance handed to fetchSession on resume; it is set once in the constructor.
     */
    public final SessionFetchUseCase owner;

    public FetchUserProfileContinuation(SessionFetchUseCase sessionFetchUseCase, Continuation<? super FetchUserProfileContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = sessionFetchUseCase;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function to reuse this continuation
        this.label |= Integer.MIN_VALUE;
        return SessionFetchUseCase.fetchSession(this.owner, null, this);
    }
}
