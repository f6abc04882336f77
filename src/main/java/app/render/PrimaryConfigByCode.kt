/*
 * Forwards a code to the second-factor repository's SMS verification and returns the result
 * untyped, keeping the repository under its interface type.
 */
package app.render

import app.core.flow.AbstractSerialCodec
import secondfactor.repository.SecondFactorRepository
import secondfactor.repository.SecondFactorRepositoryImpl

/**
 * Params holds only the code that execute passes on unchanged.
 */
class PrimaryConfigByCode(source: SecondFactorRepositoryImpl) :
    AbstractSerialCodec<PrimaryConfigByCode.Params, Any?>() {

    val source: SecondFactorRepository = source

    override suspend fun execute(params: Params): Any? = source.verifySmsCode(params.code)

    data class Params(val code: String)
}
