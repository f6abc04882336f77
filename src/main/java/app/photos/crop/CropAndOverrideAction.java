/*
 * Coroutine block that crops an image file in place, using crop data and a quality value, and
 * reports the file or the error as a kotlin Result. create makes a fresh instance with the same
 * captured arguments and stores the coroutine scope as receiver. invoke chains create and
 * invokeSuspend, which runs to completion without ever suspending.
 */
package app.photos.crop;

import app.photo.ImageCropper;

import crop.CropData;

import java.io.File;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.core.photos.data.PhotosRepositoryImpl$cropAndOverridePhoto$2", f = "PhotosRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class CropAndOverrideAction extends SuspendLambda implements Function2 {
    public Object receiver;
    public final PhotosRepositoryImpl repository;
    public final File file;
    public final CropData photoRequest;
    public final int quality;

    public CropAndOverrideAction(PhotosRepositoryImpl photosRepositoryImpl, File file, CropData cropData, int i, Continuation<? super CropAndOverrideAction> continuation) {
        // Arity 2 matches Function2: the coroutine scope plus the continuation.
        super(2, (Continuation) continuation);
        this.repository = photosRepositoryImpl;
        this.file = file;
        this.photoRequest = cropData;
        this.quality = i;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each call gets a new instance, so receiver is kept separate for every invocation of the
        // block.
        CropAndOverrideAction cropAndOverrideAction = new CropAndOverrideAction(this.repository, this.file, this.photoRequest, this.quality, (Continuation) completion);
        cropAndOverrideAction.receiver = value;
        return (Continuation<Unit>) (Continuation) cropAndOverrideAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CropAndOverrideAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        File file = this.file;
        Object result = file;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any cropping starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope controller = (CoroutineScope) this.receiver;
        try {
            // Dereferencing resolver means a null resolver throws here, and that throw becomes a
            // failure result like any cropping error.
            repository.resolver.getClass();
            ImageCropper.cropImage(file, photoRequest, quality);
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        // On success the cropped file itself is the result; a failure is passed on as is.
        if (outcome instanceof Result.Failure) {
            result = outcome;
        }
        return new Result(result);
    }
}
