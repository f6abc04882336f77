/*
 * Holds the saved state for resuming a suspending crop on PhotosRepositoryImpl. On resume it
 * records the value and calls back into the crop function, passing itself as the continuation.
 */
package app.photos.crop;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.core.photos.data.PhotosRepositoryImpl", f = "PhotosRepositoryImpl.kt", l = {103}, m = "cropAndOverridePhoto-BWLJW6A")
public final class CropPhotoContinuation extends ContinuationImpl {
    public Object result;
    public final PhotosRepositoryImpl repository;
    public int label;

    public CropPhotoContinuation(PhotosRepositoryImpl repository, Continuation<? super CropPhotoContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as a resumption, so the crop function can tell it
        // apart from a fresh call and reuse it.
        this.label |= Integer.MIN_VALUE;
        Object photoResult = PhotosRepositoryImpl.cropAndOverridePhoto_0_BWLJW6A(this.repository, null, null, 0, this);
        // The suspension marker passes through unchanged; any other value is wrapped in Result.
        return photoResult == CoroutineSingletons.COROUTINE_SUSPENDED ? photoResult : new Result(photoResult);
    }
}
