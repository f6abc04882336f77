package filedownload

/**
 * What starting a download gave: queued, already running for that URL, or failed. The three
 * values are companion members so that the other names this type has (typealiases
 * app.download.DownloadResult, app.files.DownloadResult, result.DownloadResult) reach them too.
 */
sealed class DownloadResult {
    private class Outcome(private val name: String) : DownloadResult() {
        override fun toString(): String = name
    }

    companion object {
        val Enqueued: DownloadResult = Outcome("Enqueued")

        val AlreadyInProgress: DownloadResult = Outcome("AlreadyInProgress")

        val Failure: DownloadResult = Outcome("Failure")
    }
}
