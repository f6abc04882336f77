/*
 * Starts file downloads through Android's DownloadManager and avoids a second request while one
 * for the same URL is still running. pendingDownloads maps each URL to the id returned by enqueue.
 * The map lives only as long as this instance, and entries are overwritten but never removed. Each
 * call first checks that stored id's status, then builds and enqueues a new request if needed.
 */
package download

import filedownload.DownloadRepository
import filedownload.DownloadResult
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import pl.ixdavia.android.lokalnie.R

class DownloadManagerRepository(private val context: Context) : DownloadRepository {
    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * Keys are exact URL strings, so URLs that differ only in their query part count as separate
     * downloads.
     */
    private val pendingDownloads = mutableMapOf<String, Long>()

    override fun enqueueDownload(
        url: String,
        filename: String,
        directoryType: String?,
        headers: Map<String, String>?
    ): DownloadResult {
        // Check if download already in progress for this URL
        val existingId = pendingDownloads[url]
        // Any status other than SUCCESSFUL or FAILED returns AlreadyInProgress, for example
        // pending, running or paused. If the query finds no row or the download has finished, the
        // method enqueues again and replaces the stored id.
        if (existingId != null) {
            val query = DownloadManager.Query().setFilterById(existingId)
            downloadManager.query(query).use { cursor ->
            if (cursor.moveToFirst()) {
                val statusIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
                val status = cursor.getInt(statusIndex)

                // If download is still running, return AlreadyInProgress
                if (status != DownloadManager.STATUS_SUCCESSFUL &&
                    status != DownloadManager.STATUS_FAILED
                ) {
                    return DownloadResult.AlreadyInProgress
                }
            }
            }
        }

        // Enqueue new download
        val uri = Uri.parse(url)
        // The file is saved under ExampleApp inside the public directory named by directoryType.
        // It may download over Wi-Fi or mobile data, and its notification stays visible after
        // completion.
        val request = DownloadManager.Request(uri)
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setTitle(context.getString(R.string.download_pdf_title))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(directoryType, "ExampleApp/$filename")

        // When headers is null, the request is sent without extra headers.
        headers?.forEach { (key, value) ->
            request.addRequestHeader(key, value)
        }

        // The returned id is what a later call for the same URL uses to query status.
        val downloadId = downloadManager.enqueue(request)

        // Store download ID
        pendingDownloads[url] = downloadId
        return DownloadResult.Enqueued
    }


}
