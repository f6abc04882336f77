package placeholder

import android.content.res.Resources
import pl.ixdavia.android.lokalnie.R

/** What a screen's no-content placeholder shows: a title, a message and, when [buttonText] isn't empty, a button. */
open class PlaceholderState(
    val title: String,
    val message: String,
    val buttonText: String = "",
    val buttonAction: () -> Unit = {},
) {
    class NoInternet(resources: Resources, onRetry: () -> Unit) : PlaceholderState(
        resources.getString(R.string.ui_no_internet_title), resources.getString(R.string.ui_no_internet), resources.getString(R.string.ui_refresh), onRetry
    )

    class GenericError(resources: Resources, onRetry: () -> Unit) : PlaceholderState(
        resources.getString(R.string.ui_unknown_error_title), resources.getString(R.string.ui_unknown_error), resources.getString(R.string.btn_retry), onRetry
    )
}
