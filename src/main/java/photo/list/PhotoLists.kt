package photo.list

import crop.RawPhoto
import java.util.UUID
import kotlin.math.max

/**
 * The list with a new photo (random id, the local path) for each path, as many as fit under maxCount; the existing
 * photos keep their places.
 */
fun List<RawPhoto>.fillWithUuidItems(paths: List<String>, maxCount: Int): List<RawPhoto> =
    this + paths.take(max(0, maxCount - size)).map { RawPhoto(id = UUID.randomUUID().toString(), localPhotoUrl = it) }

/** The list with the photo of the same id replaced by the updated one (progress, upload, error); null changes nothing. */
fun List<RawPhoto>.replaceMatching(updatedItem: RawPhoto?): List<RawPhoto> =
    if (updatedItem == null) this else map { if (it.id == updatedItem.id) updatedItem.copy(mainPhoto = it.mainPhoto) else it }
