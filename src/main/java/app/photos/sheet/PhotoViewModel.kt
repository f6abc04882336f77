package app.photos.sheet

import androidx.lifecycle.MutableLiveData as N_2
import androidx.lifecycle.viewModelScope
import app.common.CropResultHandler
import app.photo.ImagePickerViewModel
import app.photo.edit.PhotoEditAction
import app.photo.edit.PhotosViewState
import app.photos.PhotoSettings
import form.photos.PhotosStepLoader
import form.photos.SavePhotosDraftUseCase
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.catch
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
    val cropSource: DeletePhotoFilesUseCase,
    val photoSource: SavePhotosDraftUseCase,
    val photoProcessor: HandleLocalPhotoUseCase,
): ReduxViewModel<PhotosViewState, PhotoEditAction>(PhotosViewState.DEFAULT_STATE) {

    internal val stateLiveData = N_2<PhotoSettings>()
    val state = ImagePickerViewModel(stateLiveData)
    private val loadingState = CropResultHandler()

    init {
        viewModelScope.launch {
            FetchAndSyncPhotosCoroutine(this@PhotoViewModel).invoke()
        }
        viewModelScope.launch {
            // Repeated equal flag values are dropped, so the state is not rewritten for them.
            loadingState.source.distinctUntilChanged(BooleanEqualsFunction.instance)
                .collectAndSetState(
                    LoadingStateReducer
                )
        }
        // Saves the photo list as a draft once changes have settled
        viewModelScope.launch {
            // Each distinct photo list raises the processing flag at once, then waits for 500 ms
            // of quiet before saving. flatMapLatest cancels any save still running when a newer
            // list arrives.
            stateFlow.map { it.photoItems }
                .distinctUntilChanged()
                .onEach { loadingState.source.value = true }
                .debounce(500)
                .flatMapLatest {
                    // Only a failed save clears the processing flag here.
                    photoSource.execute(SavePhotosDraftUseCase.Params(it)).catch {
                        loadingState.source.value = false
                    }
                }
                .collect()
        }


    }

    val stateView = state

    /**
     * Copies the loading flag into photosProcessing and leaves the rest of the state as it is.
     */
    private object LoadingStateReducer : (PhotosViewState, Boolean) -> PhotosViewState {
        override fun invoke(state: PhotosViewState, isLoading: Boolean): PhotosViewState =
            state.copy(photosProcessing = isLoading)
    }
}
