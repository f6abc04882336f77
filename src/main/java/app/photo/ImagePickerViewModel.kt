package app.photo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.photo.ImagePicker.Result as CaptureResult
import app.photos.PhotoResolutionWithResult
import app.photos.PhotoSettings
import photos.LiveDataEvent

/**
 * Encapsulates the preferred photo settings and photo capturing result.
 *
 * Emits the resolved result to its consumer once a [CaptureResult] was set (by the screen, as it arrives).
 *
 * @constructor Creates an instance of [ImagePickerViewModel].
 * @param savedStateHandle The source from which the photo settings are read.
 */
internal class ImagePickerViewModel(
    savedStateHandle: LiveData<PhotoSettings>,
) : MediatorLiveData<LiveDataEvent<PhotoResolutionWithResult>>() {

    companion object {
        /**
         * Zero quality and resolution remain in effect until the source supplies settings.
         */
        val defaultSettings = PhotoSettings(quality = 0, resolution = 0)
    }

    var result: CaptureResult? = null
    var settings: PhotoSettings = defaultSettings

    init {
        // Takes over the photo settings from the source.
        addSource(savedStateHandle) { payload ->
            this.settings = payload
        }
    }

    /**
     * Throws IllegalStateException until a payload with a non-null result has arrived.
     */
    fun emitResult() {
        value = LiveDataEvent(
            photoResolutionWithResult ?: throw IllegalStateException(
                "Emit value should not be called before the result is set.",
            )
        )
    }

    private val photoResolutionWithResult: PhotoResolutionWithResult?
        get() {
            return result?.let {
                PhotoResolutionWithResult(
                    result = it,
                    photoSettings = settings
                )
            }
        }
}
