package orderdetails

/**
 * Null by default and after ResetViewStateLambda. All-default instances compare equal.
 */
data class OrderDetailsViewState(val lastDownloadedLabelUrl: String? = null) {
    /** The label asked for while the storage permission is being requested. */
    fun delayStorageRequest(url: String) = copy(lastDownloadedLabelUrl = url)
}
