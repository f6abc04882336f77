package consents

import app.consent.Consent

/**
 * The user's marketing consents (REST /user/consents) and their approval.
 */
interface ConsentsRepository {
    suspend fun changeConsentApproval(userId: String, consentId: String, channelId: String, approved: Boolean)

    suspend fun fetchMobileConsents(userId: String): List<Consent>
}
