package featureflag

import featureflags.Validator
import remoteconfig.RemoteConfigService

class RemoteConfigFeatureFlagRepository(
    private val remoteConfigService: RemoteConfigService
) : Validator {
    /**
     * The flag key goes unchanged to remote config as the boolean key.
     */
    override suspend fun getFeatureFlagValue(value: String): Boolean  = remoteConfigService.getBoolean(value)
}
