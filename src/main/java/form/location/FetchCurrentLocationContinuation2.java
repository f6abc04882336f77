/*
 * Suspended state for FetchAndGeocodeLocationUseCase.fetchCurrentLocation. When the awaited call
 * completes, invokeSuspend stores the value in result and calls fetchCurrentLocation again with
 * this object, which resumes from label.
 */
package form.location;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.form.map.domain.usecase.FetchAndGeocodeLocationUseCase", f = "FetchAndGeocodeLocationUseCase.kt", l = 23, m = "fetchCurrentLocation")
public final class FetchCurrentLocationContinuation2 extends ContinuationImpl {
    public Object result;
    /**
     * Resume point. After the OR in invokeSuspend, a label of 1 reads as -2147483647, with the low
     * bits still holding 1.
     */
    public int label;
    public final FetchAndGeocodeLocationUseCase owner;

    public FetchCurrentLocationContinuation2(FetchAndGeocodeLocationUseCase fetchAndGeocodeLocationUseCase, Continuation<? super FetchCurrentLocationContinuation2> continuation) {
        super((Continuation) continuation);
        this.owner = fetchAndGeocodeLocationUseCase;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function to reuse this continuation
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchCurrentLocation(this);
    }
}
