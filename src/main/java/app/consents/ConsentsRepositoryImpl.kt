/*
 * Reads and updates a user's consents through ConsentsService and turns the service's consent list
 * into Consent items for the mobile seller channel. Fetching keeps only consents whose
 * MOBILE_SELLER settings exist and are marked for display. Updating throws HttpException when the
 * response is not successful.
 */
package app.consents

import app.consent.Consent
import consents.ConsentsRepository
import pl.ixdavia.android.lokalnie.core.consents.data.ConsentsService
import pl.ixdavia.android.lokalnie.core.consents.data.model.Channel
import pl.ixdavia.android.lokalnie.core.consents.data.model.ConsentApproval
import retrofit2.HttpException

internal class ConsentsRepositoryImpl(
    private val service: ConsentsService,
    private val mapper: ConsentsMapper
) : ConsentsRepository {
    /**
     * Only the HTTP status is checked here. The body of a successful response is never read, and
     * the function returns nothing.
     */
    override suspend fun changeConsentApproval(userId: String, consentId: String, channelId: String, approved: Boolean) {
        val response = service.postConsentApproval(userId, consentId, channelId, ConsentApproval(approved))

        if (response.isSuccessful.not()) {
            throw HttpException(response)
        }
    }

    /**
     * Example: a consent whose channels map has no MOBILE_SELLER entry, or has one with display
     * false, maps to null, so mapNotNull drops it.
     */
    override suspend fun fetchMobileConsents(userId: String): List<Consent> =
        service.getConsents(userId, listOf(Channel.MOBILE_SELLER))
            .consents
            .mapNotNull { consent ->
                consent.channels[Channel.MOBILE_SELLER]?.takeIf { settings -> settings.display }?.let { settings ->
                    Consent(
                        consent.id,
                        consent.label,
                        consent.description,
                        // The warning is only kept when both its title and text have content
                        consent.dismissApprovalWarning.takeIf { warning ->
                            warning.title.isNotBlank() && warning.text.isNotBlank()
                        },
                        settings.checked,
                        settings.modifiable
                    )
                }
            }
}
