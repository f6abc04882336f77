/*
 * Forwards a code to the second-factor repository's TOTP verification and returns the result
 * untyped, keeping the repository under its interface type.
 */
package app.render

import app.core.flow.AbstractSerialCodec
import secondfactor.repository.SecondFactorRepository
import secondfactor.repository.SecondFactorRepositoryImpl

/**
 * Params holds only the code that execute passes on unchanged.
 */
class SecondaryConfigByCode(source: SecondFactorRepositoryImpl) :
    AbstractSerialCodec<SecondaryConfigByCode.Params, Any?>() {

    val source: SecondFactorRepository = source

    override suspend fun execute(params: Params): Any? = source.verifyTotpCode(params.code)

    data class Params(val code: String)
}
