package secondfactor.repository

import app.secondfactor.domain.SecondFactorAction

/**
 * The second-factor steps of a login (REST /authentication/second-factor/mobile/...), each
 * answered with the action the screen takes next.
 */
interface SecondFactorRepository {
    suspend fun initialization(): SecondFactorAction

    suspend fun requestSmsCode(): SecondFactorAction

    suspend fun verifySmsCode(code: String): SecondFactorAction

    suspend fun verifyTotpCode(code: String): SecondFactorAction
}
