package photo.upload

import android.net.Uri
import app.core.usecase.SuspendUseCase
import java.io.File

/** Deletes the local photo files at the given paths (file paths or file: uris); missing files are skipped. */
class DeletePhotoFilesUseCase : SuspendUseCase<DeletePhotoFilesUseCase.DeletePhotoFilesParams, Unit>() {

    data class DeletePhotoFilesParams(val photoUrlsForDelete: List<String>)

    override suspend fun doWork(params: DeletePhotoFilesParams) {
        params.photoUrlsForDelete.forEach { url ->
            File(Uri.parse(url).path ?: url).takeIf { it.isFile }?.delete()
        }
    }
}
