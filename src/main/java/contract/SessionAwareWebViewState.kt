package contract

import app.core.error.AppError

/**
 * State of a session-aware web view screen: the page title, the loading flag, the load error, and
 * whether no page content is shown yet.
 */
data class SessionAwareWebViewState(
    val title: String = "",
    val progress: Boolean = false,
    val error: AppError? = null,
    val isEmpty: Boolean = false,
)
