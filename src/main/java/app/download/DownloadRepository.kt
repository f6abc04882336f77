package app.download

/** The file download repository under the name the gallery's picture saver uses. */
typealias DownloadRepository = filedownload.DownloadRepository

typealias DownloadResult = filedownload.DownloadResult
