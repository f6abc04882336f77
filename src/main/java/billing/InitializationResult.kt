package billing

/**
 * The answer of the login initialization (/authentication/initialization/mobile): whether the
 * call succeeded, i.e. whether a login may be sent now.
 */
data class InitializationResult(val isAllowed: Boolean)
