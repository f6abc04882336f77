package account.chooser

/**
 * The one-click login button: shown when the partner app can log the user in, with a spinner
 * while the session is fetched.
 */
data class OneClickLoginViewState(
    val loading: Boolean = false,
    val available: Boolean = false,
)
