/*
 * Returns the user's consent list with remote-config overrides applied. The token gives a "Bearer
 * " header for fetchMobileConsents, and the list under "consents_to_update" is read on
 * dispatchers.io. Fetched consents not named in that list keep their fetched order and come first.
 * The overridden consents follow in the config list's order.
 */
package consents

import app.auth.ValueFetcher
import app.consent.Consent
import app.state3.AllegroToken
import app.core.flow.AbstractSerialCodec
import app.core.tracking.CoroutineDispatchers
import app.remoteconfig.RemoteConfigService
import kotlinx.coroutines.withContext
import pl.ixdavia.android.lokalnie.core.consents.domain.model.ConsentToUpdate

public class GetUserConsentsUseCase(userApi: ValueFetcher, consentRepository: ConsentsRepository, remoteConfigService: RemoteConfigService, dispatchers: CoroutineDispatchers) : AbstractSerialCodec<Unit, List<Consent>>() {
    public final val dispatchers: CoroutineDispatchers
    public final val consentRepository: ConsentsRepository
    public final val remoteConfigService: RemoteConfigService
    public final val userApi: ValueFetcher

    init {
        this.userApi = userApi
        this.consentRepository = consentRepository
        this.remoteConfigService = remoteConfigService
        this.dispatchers = dispatchers
    }

    // Consents listed in remote config replace the fetched ones, overriding label and description when set.
    @Suppress("UNCHECKED_CAST")
    private suspend fun getConsentsToUpdate(): List<Consent> {
        val accessToken = (this.userApi.execute(Unit) as AllegroToken).accessToken
        val mobileConsents: List<Consent> = this.consentRepository.fetchMobileConsents("Bearer ${accessToken}")
        // An empty or missing config list means no overrides, so the fetched list comes back
        // unchanged and in order.
        val consentsToUpdate: List<ConsentToUpdate> = withContext(this.dispatchers.io) {
            remoteConfigService.getList("consents_to_update", ConsentToUpdate::class, emptyList<ConsentToUpdate>())
        } as List<ConsentToUpdate>
        val updateIds = consentsToUpdate.map { it.id }
        val remainingConsents = ArrayList<Consent>()
        for (consent in mobileConsents) {
            // Every fetched consent whose id is named in the config is removed here, duplicates
            // included. Only the first match is added back below.
            if (!updateIds.contains(consent.id)) {
                remainingConsents.add(consent)
            }
        }
        val list = ArrayList<Consent>()
        for (consentToUpdate in consentsToUpdate) {
            var found: Consent? = null
            for (consent in mobileConsents) {
                if (consent.id == consentToUpdate.id) {
                    found = consent
                    break
                }
            }
            val remoteConsent = found
            val updatedConsent: Consent?
            if (remoteConsent != null) {
                updatedConsent = remoteConsent.copy(label = consentToUpdate.label ?: remoteConsent.label, description = consentToUpdate.description ?: remoteConsent.description)
            } else {
                updatedConsent = null
            }
            // A config entry with no fetched consent of the same id is dropped, so the config can
            // change consents but never add them.
            if (updatedConsent != null) {
                list.add(updatedConsent)
            }
        }
        // Example: fetched [a, b, c] with config [c, a] gives [b, c', a'], where c' and a' are the
        // copies with labels and descriptions overridden.
        return remainingConsents + list
    }

    public override suspend fun doWork(params: Unit): List<Consent> {
        return this.getConsentsToUpdate()
    }
}
