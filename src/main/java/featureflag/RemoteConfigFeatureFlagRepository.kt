/*
 * Answers a feature-flag check by reading the key as a boolean from RemoteConfigService.
 */
package featureflag

import featureflags.Validator
import app.remoteconfig.RemoteConfigService

class RemoteConfigFeatureFlagRepository(
    private val remoteConfigService: RemoteConfigService
) : Validator {
    override suspend fun isValid(value: String): Boolean  = remoteConfigService.getBoolean(value)
}
