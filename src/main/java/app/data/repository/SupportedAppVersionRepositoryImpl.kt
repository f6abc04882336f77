/*
 * Fetches the supported mobile application version with a single Apollo query through
 * AppVersionApi and wraps it in a SupportedAppVersion.
 */
package app.data.repository

import app.graphql2.SupportedApplicationVersionQuery
import app.main.model.SupportedAppVersion
import app.main.usecase.AppVersionRepository
import app.network.requireData

class SupportedAppVersionRepositoryImpl(
    val api: AppVersionApi
) : AppVersionRepository {

    override suspend fun getSupportedAppVersion(): SupportedAppVersion {
        val request = SupportedApplicationVersionQuery()
        val response = api.apolloClient.query(request).execute()
        // The query field is converted with toLong before wrapping, so the model always holds a
        // Long.
        return response.requireData().let { SupportedAppVersion(it.supportedMobileApplicationVersion.toLong()) }
    }
}
