package pl.ixdavia.android.lokalnie.core.api.data

/**
 * Hands out the environment the app runs against, read once from the settings (see ApiEnvironment).
 */
class ApiEnvironmentProvider {

    private val environment: ApiEnvironment by lazy { ApiEnvironment.fromSettings() }

    fun getEnvironmentType(): EnvironmentType = environment

    /**
     * GetEnvironmentTypeWorker reads the environment under this name.
     */
    typealias EnvironmentType = ApiEnvironment
}
