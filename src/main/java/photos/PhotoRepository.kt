package photos

import app.core.error.AppError
import app.core.result.Result
import crop.PhotoData

/** The form's uploaded photos: a new crop of an already uploaded photo. */
interface PhotoRepository {
    suspend fun updatePhoto(photoId: String, ops: String): Result<AppError, PhotoData>
}
