/*
 * Holds the state of the repository's suspended createLocation call. invokeSuspend saves the
 * resumed value and calls createLocation again with this object. The call then picks up from the
 * suspension point stored in label.
 */
package location;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.form.map.data.LocationRepositoryImpl", f = "LocationRepositoryImpl.kt", l = {39}, m = "createLocation")
public final class CreateLocationContinuation extends ContinuationImpl
{
    public LocationRepositoryImpl source;
    public Object result;
    public int label;
    public final LocationRepositoryImpl repository;

    public CreateLocationContinuation(final LocationRepositoryImpl repository, final Continuation<? super CreateLocationContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks this call as a resume, so createLocation reuses this continuation
        // instead of allocating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.repository.createLocation(null, this);
    }
}
