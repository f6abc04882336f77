package app.files

/** The file download repository under the name the order-details use case imports. */
typealias DownloadRepository = filedownload.DownloadRepository

typealias DownloadResult = filedownload.DownloadResult
