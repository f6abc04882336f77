package state

/** Why a screen's content could not be loaded. */
sealed class LoadError {
    object NoInternet : LoadError()

    object Timeout : LoadError()

    sealed class Other : LoadError() {
        data class WithCause(val cause: Throwable) : Other()
    }
}
