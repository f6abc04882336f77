package app.photos.sheet

import androidx.lifecycle.viewModelScope
import app.photo.edit.PhotosViewState

class RetrySendingPhotoCoroutine(
    private val viewModel: PhotoViewModel,
    private val photoId: String
) {
    suspend fun invoke(state: PhotosViewState) {
        // An id that is no longer in the state is ignored, and nothing is dispatched. The photo goes again without its
        // error (HandleLocalPhotoUseCase passes over a photo that carries one).
        val photoToRetry = state.photoItems.find { it.id == photoId }
        if (photoToRetry != null) {
            viewModel.dispatch(
                coroutineScope = viewModel.viewModelScope,
                block = HandlePhotoAction(viewModel, photoToRetry.copy(error = null))
            )
        }
    }
}
