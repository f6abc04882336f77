package photos2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.SessionValueFetcher
import app.core.flow.executeAsEitherUnitResult
import app.core.flow.unitFlow
import app.core.result.Result
import app.photo.ImagePickerViewModel
import app.photos.PhotoSettings
import crop.RawPhoto
import app.core.result.getOrElse
import app.core.error.AppError
import app.core.flow.asFlow
import kotlinx.coroutines.launch
import photo.list.fillWithUuidItems
import photo.list.replaceMatching
import photo.upload.DeletePhotoFilesUseCase
import photo.upload.HandleLocalPhotoUseCase
import brironor.ReduxViewModel

class ChatConversationPhotosViewModel(
    private val photosRepository: DeletePhotoFilesUseCase,
    private val sendPhotoUseCase: HandleLocalPhotoUseCase,
    private val dispatcher: SessionValueFetcher

) : ReduxViewModel<ChatConversationPhotosViewState, PhotosEffect>(ChatConversationPhotosViewState()) {

    val photosLiveData = MutableLiveData<PhotoSettings>()
    internal val photosState = ImagePickerViewModel(photosLiveData)
    internal val photosStateObservable = photosState

    init {
        viewModelScope.launch {
            // Collected for the ViewModel's lifetime; each new value replaces the settings passed
            // to photosLiveData.
            dispatcher.unitFlow().collect { result ->
                // Falls back to 1280 px at quality 90 when the settings can't be read
                photosLiveData.postValue(result.getOrElse(PhotoSettings(1280, 90)) as PhotoSettings)
            }
        }
    }


    private fun handlePhoto(photo: RawPhoto) {
        launchWithState(viewModelScope) {
            // Sends the photo with the quality held in state when this runs; each result is
            // reduced against the state current at its arrival.
            sendPhotoUseCase.asFlow(HandleLocalPhotoUseCase.HandleLocalPhotoParams(photo, it.photoQuality))
                .collect { result -> handlePhotoResult(result, state.value) }
        }
    }

    private fun handlePhotoResult(
        either: Result<AppError, RawPhoto>,
        chatConversationPhotosViewState: ChatConversationPhotosViewState
    ) {
        // The list is built from the state current when the update applies, then both stored and
        // sent as the effect.
        viewModelScope.launch {
            setState {
                copy(photoItems = photoItems.replaceMatching(either.getOrThrow()))
            }
            setEffect {
                PhotosEffect.OnUploadedPhotoChanged(photoItems)
            }
        }
    }

    fun onPhotoRemovedByUser(id: String) {
        viewModelScope.launch {
            setState {
                copy(
                    photoItems = photoItems.filterNot { it.id == id }
                )
            }
            setEffect {
                PhotosEffect.OnUploadedPhotoChanged(photoItems)
            }
        }
    }

    /**
     * Standard image
     */

    fun processStandard(
        uris: List<String>
    ) {
        viewModelScope.launch {
            // Empty input changes no state and deletes no files.
            if (uris.isEmpty()) return@launch
            setState {
                // Only the items added for these uris are sent to handlePhoto.
                val photos = photoItems.fillWithUuidItems(uris, 15).apply {
                    filterNot { item -> photoItems.any { it.id == item.id } }.forEach { handlePhoto(it) }
                }
                copy(photoItems = photos)
            }
            // Runs only after the state update; its result is not checked.
            photosRepository.executeAsEitherUnitResult(DeletePhotoFilesUseCase.DeletePhotoFilesParams(uris))
        }
    }

    /** The uploaded photos the messages view model sends as messages (ConversationEffect.RemoveUploadedPhotos) leave the list. */
    fun updatePhotos(photos: List<RawPhoto>) = launchSetState { copy(photoItems = photoItems.filterNot { item -> photos.any { it.id == item.id } }) }

    /** A photo of the conversation opens in the gallery. */
    fun onOpenPhoto(imageUrl: String) = launchSetEffect { PhotosEffect.NavigateToGallery(imageUrl) }

    fun retryPhotoSending(
        photoId: String
    ) {
        // An unknown photoId does nothing; a found photo is sent again.
        launchWithState(viewModelScope) { state ->
            state.photoItems.firstOrNull { it.id == photoId  }?.also { photo ->
               handlePhoto(photo)
            }
        }
    }
}
