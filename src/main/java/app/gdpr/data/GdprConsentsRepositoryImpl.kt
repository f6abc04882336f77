/*
 * Runs one GraphQL consents query and reduces the unwrapped response to a single flag that says
 * whether the banner is shown.
 */
package app.gdpr.data

import app.apollo.unwrap
import app.apollo2.ApolloGateway
import app.gdpr.GdprConsentsRepository
import app.graphql2.RodoConsentsQuery
import gdpr.GdprConsents

class GdprConsentsRepositoryImpl(
    private val dataSource: ApolloGateway,
) : GdprConsentsRepository {
    override suspend fun getGdprConsents(): GdprConsents {
        val response = dataSource.apolloClient
            .query(RodoConsentsQuery())
            .execute()
        val data = unwrap(response)
        // The result is false when the consents object or its banner part is null, so only a
        // present banner's flag can make it true.
        val displayRodoBanner = data.userRodoConsents != null &&
                data.userRodoConsents.onRodoBanner != null &&
                data.userRodoConsents.onRodoBanner.showBannerRodo
        return GdprConsents(displayRodoBanner)
    }
}
