package app.gdpr

import gdpr.GdprConsents

/**
 * Whether the GDPR (RODO) banner is to be shown, from the GraphQL API.
 */
interface GdprConsentsRepository {
    suspend fun getGdprConsents(): GdprConsents
}
