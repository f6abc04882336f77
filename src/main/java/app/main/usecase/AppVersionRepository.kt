package app.main.usecase

import app.main.model.SupportedAppVersion

/** The minimum app version the backend still supports, served by SupportedAppVersionRepositoryImpl. */
interface AppVersionRepository {
    suspend fun getSupportedAppVersion(): SupportedAppVersion
}
