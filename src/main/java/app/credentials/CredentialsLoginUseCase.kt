/*
 * Logs in with login and password after checking both are non-null and that the regulations check
 * allows login.
 */
package app.credentials

import billing.InitializationResult
import app.core.flow.AbstractSerialCodec
import exception.LoginRejectedException
import pl.ixdavia.android.lokalnie.credentials.domain.model.CredentialsLoginData
import credentials.CredentialsLoginRepository
import app.usecase.CompositeUseCase

class CredentialsLoginUseCase(
    private val loginApi: CredentialsLoginRepository,
    private val regulationsCheck: CompositeUseCase,
) : AbstractSerialCodec<CredentialsLoginUseCase.Params, CredentialsLoginData>() {

    override suspend fun doWork(params: Params): CredentialsLoginData {
        // Throws IllegalStateException on null and smart-casts to String for the repository call.
        checkNotNull(params.login)
        checkNotNull(params.password)
        // A disallowed result throws LoginRejectedException before the repository is called.
        if ((regulationsCheck.doWork(Unit) as InitializationResult).isAllowed.not()) {
            throw LoginRejectedException()
        }
        return loginApi.credentialsLogin(
            login = params.login,
            password = params.password,
        )
    }

    data class Params(val login: String?, val password: String?)
}
