package state

/**
 * The social login buttons: the progress of a sign-in and whether the Google button is shown.
 */
data class SocialLoginViewState(
    val isLoading: Boolean,
    val googleLoginVisible: Boolean = true,
)
