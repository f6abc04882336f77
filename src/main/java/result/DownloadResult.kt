package result

/** The download result under the name the order-details view model imports. */
typealias DownloadResult = filedownload.DownloadResult
