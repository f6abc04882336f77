package oneclick

import app.core.usecase.SuspendUseCase
import featureflags.Validator

/**
 * OneClickLoginAvailability's availabilityCheck: whether one-click login is switched on (the
 * feature flag oneClickLogin); only then is the partner app asked for.
 */
class OneClickLoginFeatureCheck(private val featureFlags: Validator) : SuspendUseCase<Unit, Boolean>() {

    override suspend fun execute(params: Unit): Boolean = featureFlags.isValid("oneClickLogin")
}
