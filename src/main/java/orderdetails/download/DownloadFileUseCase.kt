/*
 * Downloads a file into the public downloads directory, sending the session's auth header as an
 * extra request header when the parameters ask for an authorized request.
 */
package orderdetails.download

import android.os.Environment
import app.auth.SessionValueFetcher
import app.core.flow.NoParametersUseCase
import app.files.DownloadRepository
import app.files.DownloadResult

class DownloadFileUseCase(
    private val sessionRepository: SessionValueFetcher,
    private val fileDownloader: DownloadRepository
) : NoParametersUseCase<DownloadFileUseCase.Params, DownloadResult>() {

    data class Params(
        val url: String,
        val filename: String,
        val shouldAuthorizedRequest: Boolean = true
    )

    override suspend fun doWork(params: Params): DownloadResult {
        val authHeader = if (params.shouldAuthorizedRequest) sessionRepository.loadAuthHeader() else null
        /**
         * No header is sent when authorization is off or loadAuthHeader yields null; otherwise the
         * map holds a single header-name-to-value pair.
         */
        val additionalHeaders = authHeader?.let {
            mapOf(it.header to it.value)
        } ?: mapOf()
        return fileDownloader.download(
            url = params.url,
            filename = params.filename,
            path = Environment.DIRECTORY_DOWNLOADS,
            additionalHeaders = additionalHeaders
        )
    }
}
