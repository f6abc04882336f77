/*
 * Coroutine body that reacts to a Result: a failure is reported through the use case's trackError
 * together with photo and crop diagnostics, while a success does nothing. create copies the
 * captured use case and params into a fresh instance and stores the incoming value as receiver;
 * invoke then runs invokeSuspend on that instance right away with Unit. The body never suspends.
 */
package photo.upload;

import app.core.error.AppError;
import app.core.result.Result;
import app.photo2.PhotoCropFailure;
import ca.Pair;
import ca.ResultKt;
import ca.Unit;
import crop.RawPhoto;
import da.MapsKt;
import ea.MapBuilder;
import kotlin.coroutines.Continuation;
import ia.DebugMetadata;
import ia.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import pa.Function2;

import java.util.Map;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.core.photos.domain.usecase.UploadPhotoUseCase$execute$1", f = "UploadPhotoUseCase.kt", l = {}, m = "invokeSuspend")
public final class UploadPhotoInvokeSuspend extends SuspendLambda implements Function2 {
    // Set only by create; invokeSuspend reads it back as a Result.
    public Object receiver;
    public final UploadPhotoUseCase useCase;
    public final UploadPhotoUseCase.Params params;

    public UploadPhotoInvokeSuspend(UploadPhotoUseCase uploadPhotoUseCase, UploadPhotoUseCase.Params uploadParams, Continuation<? super UploadPhotoInvokeSuspend> $completion) {
        super(2, (Continuation) $completion);
        this.useCase = uploadPhotoUseCase;
        this.params = uploadParams;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        UploadPhotoInvokeSuspend lambda = new UploadPhotoInvokeSuspend(this.useCase, this.params, (Continuation) completion);
        lambda.receiver = value;
        return (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        // A first argument that is not a Result fails this cast before the body runs.
        return ((UploadPhotoInvokeSuspend) create((Result) value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(it);
        Result result = (Result) this.receiver;
        // Successful results skip tracking and fall through to return Unit.
        if (result.isFailure()) {
            AppError appError = (AppError) result.getFailure().getValue();
            UploadPhotoUseCase uploadPhotoUseCase = this.useCase;
            // Dereferences the use case, so a null one throws before any map is built.
            uploadPhotoUseCase.getClass();
            // Both event kinds get these six keys; crop failures add two more.
            MapBuilder mapBuilder = new MapBuilder();
            mapBuilder.put("upload_photo_use_case_exception", appError);
            UploadPhotoUseCase.Params uploadParams = this.params;
            mapBuilder.put("crop_data", uploadParams.photo.cropData);
            RawPhoto rawPhoto = uploadParams.photo;
            mapBuilder.put("crop_data_is_valid", Boolean.valueOf(rawPhoto.cropData.isValid()));
            mapBuilder.put("crop_ops_string", uploadParams.photo.cropData.toOpsString());
            mapBuilder.put("photo", uploadParams.photo);
            mapBuilder.put("photo_error", uploadParams.photo.error);
            MapBuilder mapBuilderBuild = mapBuilder.build();
            // Example: a PhotoCropFailure is tracked as photo_crop_error with eight keys, and any
            // other AppError as other_error with six.
            if (appError instanceof PhotoCropFailure) {
                PhotoCropFailure photoCropFailure = (PhotoCropFailure) appError;
                Throwable th = photoCropFailure.exception;
                // When the exception is null, the message key is still added, with a null value.
                Map mapPlus = MapsKt.plus(mapBuilderBuild, new Pair("photo_crop_error_message", th != null ? th.getMessage() : null));
                Throwable th2 = photoCropFailure.exception;
                // The cause comes from the same exception field and is likewise null when the
                // exception is absent.
                uploadPhotoUseCase.trackError("photo_crop_error", MapsKt.plus(mapPlus, new Pair("photo_crop_error_cause", th2 != null ? th2.getCause() : null)));
            } else {
                uploadPhotoUseCase.trackError("other_error", mapBuilderBuild);
            }
        }
        return Unit.INSTANCE;
    }
}
