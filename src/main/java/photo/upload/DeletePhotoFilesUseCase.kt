package photo.upload

import android.net.Uri
import app.core.usecase.SuspendUseCase
import kotlinx.coroutines.awaitCancellation
import java.io.File

/**
 * Deletes the local photo files at the given paths (file paths or file: uris); missing files are skipped. The callers
 * hand over the picked files right after starting their uploads, which read them later (the rows show them, a retry
 * sends them again): so the files go when the caller's coroutine ends (its view model is cleared), not at once.
 */
class DeletePhotoFilesUseCase : SuspendUseCase<DeletePhotoFilesUseCase.DeletePhotoFilesParams, Unit>() {

    data class DeletePhotoFilesParams(val photoUrlsForDelete: List<String>)

    override suspend fun doWork(params: DeletePhotoFilesParams) {
        try {
            awaitCancellation()
        } finally {
            params.photoUrlsForDelete.forEach { url ->
                File(Uri.parse(url).path ?: url).takeIf { it.isFile }?.delete()
            }
        }
    }
}
