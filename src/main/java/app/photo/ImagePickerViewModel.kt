package app.photo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.photo.ImagePicker.CaptureResult
import app.photos.PhotoResolutionWithResult
import app.photos.PhotoSettings

/**
 * Encapsulates the preferred photo settings and photo capturing result.
 *
 * Emits the resolved result to its consumer once a [CaptureResult] was set.
 *
 * @constructor Creates an instance of [ImagePickerViewModel].
 * @param savedStateHandle The source from which the result data is read.
 */
internal class ImagePickerViewModel(
    savedStateHandle: LiveData<ResultData>,
) : MediatorLiveData<OfferProductItem<PhotoResolutionWithResult>>() {

    companion object {
        /**
         * Zero quality and resolution remain in effect until the source supplies settings.
         */
        val defaultSettings = PhotoSettings(quality = 0, resolution = 0)
    }

    var result: CaptureResult? = null
    var settings: PhotoSettings = defaultSettings

    init {
        // Takes over the result and the photo settings from the source.
        addSource(savedStateHandle) { payload ->
            this.result = payload.result
            // A payload without settings keeps the previous ones, while the result is replaced on
            // every payload.
            payload.photoSettings?.also {
                this.settings = it
            }
        }
    }

    /**
     * Throws IllegalStateException until a payload with a non-null result has arrived.
     */
    fun emitResult() {
        value = OfferProductItem(
            photoResolutionWithResult ?: throw IllegalStateException(
                "Emit value should not be called before ResultData is set.",
            )
        )
    }

    private val photoResolutionWithResult: PhotoResolutionWithResult?
        get() {
            return result?.let {
                PhotoResolutionWithResult(
                    imagePickerResult = it,
                    photoSettings = settings
                )
            }
        }
}
