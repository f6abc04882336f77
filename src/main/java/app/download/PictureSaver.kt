/*
 * Downloads the picture at the given URL through the download repository into the pictures
 * directory, naming the file from the current time in milliseconds.
 */
package app.download

import android.os.Environment
import app.core.flow.AbstractSerialCodec

class PictureSaver(
    val fileDownloader: DownloadRepository,
) : AbstractSerialCodec<PictureSaver.Params, Unit>() {

    override suspend fun execute(v: Params) {
        fileDownloader.download(
            url = v.url,
            fileName = "${System.currentTimeMillis()}.png",
            tag = Environment.DIRECTORY_PICTURES,
        )
    }

    /**
     * The url may be null and is passed to the repository as is.
     */
    data class Params(
        val url: String?,
    )
}
