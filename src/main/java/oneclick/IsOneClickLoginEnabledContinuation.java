/*
 * Suspended state for OneClickLoginAvailability.executeIfAvailable. invokeSuspend stores the
 * resumed value in result, sets the reuse bit on label, and calls executeIfAvailable again on the
 * same owner with this object.
 */
package oneclick;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.oneclick.domain.usecase.IsOneClickLoginEnabledUseCase", f = "IsOneClickLoginEnabledUseCase.kt", l = {15, 15}, m = "doWork")
public final class IsOneClickLoginEnabledContinuation extends ContinuationImpl {
    // Public slot of the owner's type that the suspend function can fill before suspending and
    // read back after resuming.
    public OneClickLoginAvailability L$0;
    public Object result;
    public int label;
    public final OneClickLoginAvailability owner;

    public IsOneClickLoginEnabledContinuation(OneClickLoginAvailability oneClickLoginAvailability, Continuation<? super IsOneClickLoginEnabledContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = oneClickLoginAvailability;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function to reuse this continuation
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeIfAvailable(this);
    }
}
