/*
 * Holds a username and password pair that is complete only when neither is null or blank.
 */
package app.auth2

data class SmartLockCredential(
    override val username: String?,
    override val password: String?
) : CredentialSource.Credential {

    override fun isComplete(): Boolean = !username.isNullOrBlank() && !password.isNullOrBlank()
}
