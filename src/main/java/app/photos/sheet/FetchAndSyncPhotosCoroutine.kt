/*
 * Collects photo data from the repository as a flow shared through the view model's progress
 * counter. Each response becomes a new PhotosViewState. A successful response is also mapped by
 * PhotoCropMapper to photo settings and published to the state live data. The function suspends
 * for as long as collectAndSetState keeps collecting.
 */
package app.photos.sheet

import app.core.flow.unitFlow
import app.lazy.share
import app.ui.mapRight
import either.getOrNull
import app.photo.edit.PhotosViewState
import photos.PhotosResponse.Labels

internal suspend fun fetchAndSyncPhotosCoroutine(viewModel: PhotoViewModel) {
    val sharedPhotosCollector = unitFlow(viewModel.photoRepository)
        .share(viewModel.progressCounter)

    viewModel.collectAndSetState(
        sharedPhotosCollector, { photosResponse ->
            photosResponse.mapRight(PhotoCropMapper).orNull()?.let {
                viewModel.stateLiveData.value = it
            }
            // Every field has a fallback for an error response or a missing part: an empty list,
            // default labels, quality 0, max photos -1 and an empty badge title.
            PhotosViewState(
                photoItems = photosResponse.getOrNull()?.fromDraft?.photos ?: listOf(),
                labels = photosResponse.getOrNull()?.fromServer?.labels ?: Labels(),
                photoQuality = photosResponse.getOrNull()?.fromServer?.photoQuality ?: 0,
                maxPhotoItems = photosResponse.getOrNull()?.fromServer?.maxPhotos ?: -1,
                mainPhotoBadgeTitle = photosResponse.getOrNull()?.fromServer?.mainPhotoBadgeTitle
                    ?: ""
            )
        }
    )
}
