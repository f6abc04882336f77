/*
 * Answers whether a named feature flag holds by handing the possibly null name straight to the
 * validator's isValid.
 */
package featureflags

import app.core.flow.AbstractSerialCodec

class FeatureFlagReader (
    private val featureFlagRepository: Validator
): AbstractSerialCodec<FeatureFlagReader.Params, Boolean>() {

    data class Params(val flagName: String?)

    override suspend fun execute(params: Params): Boolean = with(params) {
        featureFlagRepository.isValid(flagName)
    }
}
