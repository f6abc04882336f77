package filedownload

/**
 * Downloads a file into a public directory (download.DownloadManagerRepository, through the
 * system DownloadManager). The callers name the same step download(...), in two forms.
 */
interface DownloadRepository {
    fun enqueueDownload(
        url: String,
        filename: String,
        directoryType: String?,
        headers: Map<String, String>?
    ): DownloadResult

    /** The order-details form: a file name, a public directory and extra request headers. */
    fun download(
        url: String,
        filename: String,
        path: String?,
        additionalHeaders: Map<String, String>?
    ): DownloadResult = enqueueDownload(url, filename, path, additionalHeaders)

    /** The gallery form: a file name and a public directory (tag), no extra headers. */
    fun download(url: String?, fileName: String, tag: String?): DownloadResult =
        enqueueDownload(url!!, fileName, tag, null)
}
