package orderdetails

/**
 * Null by default and after ResetViewStateLambda. All-default instances compare equal.
 */
data class OrderDetailsViewState(val lastDownloadedLabelUrl: String? = null)
