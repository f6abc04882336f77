package app.photos.sheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.photo.ImagePicker
import app.photo.ImagePickerViewModel
import crop.CropData
import crop.CroppedPhotoResult
import app.photo.edit.PhotoEditAction
import app.photo.edit.PhotosViewState
import app.photos.PhotoSettings
import form.photos.PhotosStepLoader
import form.photos.SavePhotosDraftUseCase
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import app.core.flow.invoke
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import photo.upload.DeletePhotoFilesUseCase
import photo.upload.HandleLocalPhotoUseCase
import brironor.BooleanEqualsFunction
import brironor.ReduxViewModel

class PhotoViewModel(
    val photoRepository: PhotosStepLoader,
    val deletePhotoFilesUseCase: DeletePhotoFilesUseCase,
    val photoSource: SavePhotosDraftUseCase,
    val photoProcessor: HandleLocalPhotoUseCase,
): ReduxViewModel<PhotosViewState, PhotoEditAction>(PhotosViewState.DEFAULT_STATE) {

    internal val stateLiveData = MutableLiveData<PhotoSettings>()
    internal val pickerResult = ImagePickerViewModel(stateLiveData)
    private val loadingState = object { val source = MutableStateFlow(false) }

    init {
        viewModelScope.launch {
            fetchAndSyncPhotosCoroutine(this@PhotoViewModel)
        }
        viewModelScope.launch {
            // Repeated equal flag values are dropped, so the state is not rewritten for them.
            loadingState.source.distinctUntilChanged(BooleanEqualsFunction)
                .collectAndSetState(
                    LoadingStateReducer
                )
        }
        // Saves the photo list as a draft once changes have settled
        viewModelScope.launch {
            // Each distinct photo list raises the processing flag at once, then waits for 500 ms
            // of quiet before saving. flatMapLatest cancels any save still running when a newer
            // list arrives.
            state.map { it.photoItems }
                .distinctUntilChanged()
                .onEach { loadingState.source.value = true }
                .debounce(500)
                .flatMapLatest {
                    // The finished save, done or failed, clears the processing flag.
                    photoSource(SavePhotosDraftUseCase.Params(it)).onEach {
                        loadingState.source.value = false
                    }
                }
                .collect()
        }


    }

    internal val stateView = pickerResult

    /** A picker, camera or gallery result: resolved with the photo settings and handed to the screen (pickerResult). */
    internal fun postResult(result: ImagePicker.Result) {
        pickerResult.result = result
        pickerResult.emitResult()
    }

    /** A drag in the photo list: the two photos swap places (PhotoSwapState). */
    fun onPhotoMoved(fromPosition: Int, toPosition: Int) = launchSetState(reducer = PhotoSwapState(fromPosition, toPosition))

    /** The crop screen's result: the old file goes, the photo takes the new crop and is processed again. */
    fun replaceCroppedPhoto(croppedPhoto: CroppedPhotoResult) {
        launchSetState(reducer = ReplaceCroppedPhotoReducer(croppedPhoto, this))
        viewModelScope.launch { ProcessCroppedPhotosCoroutine(this@PhotoViewModel, croppedPhoto).invoke() }
    }

    /** The delete button: every photo leaves the list. */
    fun onDeleteClicked() = launchSetState { copy(photoItems = emptyList()) }

    /** The actions sheet's retry: the photo's upload runs again. */
    fun retrySendingPhotoCoroutine(photoId: String) =
        launchWithState { RetrySendingPhotoCoroutine(this, photoId).invoke(it) }

    /** The actions sheet's edit: opens the crop screen for the photo. */
    fun cropPhoto(photoId: String, photoUrl: String, cropData: CropData) =
        launchSetEffect(reducer = CropPhotoEffectReducer(photoId, photoUrl, cropData))

    /** The actions sheet's set-as-main (UpdatePhotoIdState). */
    fun promotePhoto(photoId: String) = launchSetState(reducer = UpdatePhotoIdState(photoId))

    /** The actions sheet's remove (PromotePhotoReducer drops the photo). */
    fun removePhoto(photoId: String) = launchSetState(reducer = PromotePhotoReducer(photoId))

    /**
     * Copies the loading flag into photosProcessing and leaves the rest of the state as it is.
     */
    private object LoadingStateReducer : (PhotosViewState, Boolean) -> PhotosViewState {
        override fun invoke(state: PhotosViewState, isLoading: Boolean): PhotosViewState =
            state.copy(photosProcessing = isLoading)
    }
}

