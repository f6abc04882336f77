package exception

/**
 * Thrown by CredentialsLoginUseCase when the login initialization is not allowed; the login
 * request is then never sent.
 */
class LoginRejectedException : Exception()
