package credentials

import pl.ixdavia.android.lokalnie.credentials.domain.model.CredentialsLoginData

/**
 * Login with e-mail (or login) and password against REST /authentication/credentials/mobile/verification.
 */
interface CredentialsLoginRepository {
    suspend fun credentialsLogin(login: String, password: String): CredentialsLoginData
}
