/*
 * Turns a stream of upload results into a stream of RawPhoto snapshots, with one snapshot for each
 * upstream item. Every snapshot is a copy of the same constructor photo, so changes from earlier
 * items do not carry over. A failure sets the error. An item with a value sets the upload details.
 * An item without a value sets the progress.
 */
package photo.upload

import app.core.error.AppError
import app.core.result.Result
import crop.PhotoData
import crop.CropData
import crop.IndexedItem
import crop.RawPhoto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhotoUploadFlow(
        private val upstream: Flow<Result<AppError, IndexedItem<PhotoData>>>,
        private val photo: RawPhoto
) : Flow<RawPhoto> {
    /**
     * Collecting this flow collects the upstream, so the upload runs only as long as the collector
     * stays active.
     */
    override suspend fun collect(collector: FlowCollector<RawPhoto>) =
            upstream.collect(object : FlowCollector<Result<AppError, IndexedItem<PhotoData>>> {
                override suspend fun emit(result: Result<AppError, IndexedItem<PhotoData>>) = collector.emit(
                        when (result) {
                            is Result.Failure -> photo.copy(error = result.error)
                            is Result.Right -> result.value.run {
                                // A finished item clears the crop to CropData() and stores the id
                                // and URL. For example, an item with index 40 and a null value
                                // gives a copy with progress 40.
                                if (value != null) photo.copy(
                                        cropData = CropData(),
                                        uploadedImageId = value.id,
                                        uploadedImageUrl = value.imageUrl
                                )
                                else photo.copy(progress = index)
                            }

                        }
                )
            })
}
