/*
 * Turns a stream of sessions into MoreData: each Session taken from upstream becomes one MoreData,
 * which is emitted downstream before the next session is handled. The profile, remote-config
 * sections and subscription status are looked up again for every session through the dependencies
 * exposed by MoreFetchUseCase.
 */
package app.more.fetch

import app.state3.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import pl.ixdavia.android.lokalnie.more.domain.model.MoreData
import pl.ixdavia.android.lokalnie.more.domain.model.Section
import user.profile.UserProfile

class MoreDataFlow(
    private val upstream: Flow<Session>,
    private val useCase: MoreFetchUseCase,
) : Flow<MoreData> {

    override suspend fun collect(collector: FlowCollector<MoreData>) {
        // Cold: each collect subscribes to upstream anew, and downstream emission runs in the same
        // coroutine, so a slow collector holds up later sessions.
        upstream.collect(MoreDataCollector(collector, useCase))
    }

    private class MoreDataCollector(
        private val downstream: FlowCollector<MoreData>,
        private val useCase: MoreFetchUseCase,
    ) : FlowCollector<Session> {

        override suspend fun emit(value: Session) {

            // Signed-out users get an empty profile instead of a fetched one
            val userProfile = if (value.authorized) {
                useCase.smartRepository.doWork(Unit) as UserProfile?
            }else{
                UserProfile(null, null, null)

            }
            // With the empty profile, name is null and description falls back to an empty string;
            // any exception from checkEligibility leaves smartSubscriptionStatus null instead of
            // failing the flow.
            val data = MoreData(
                authorized = value.authorized,
                name = userProfile?.firstName,
                description = userProfile?.description ?: "",
                lokalnieHostUrl = useCase.apiEnvironment.webUrl,
                allegroHostUrl = useCase.apiEnvironment.serviceUrl,
                sections = withContext(Dispatchers.IO) {
                    // Read on the IO dispatcher, with an empty list passed as the fallback for the
                    // more_tab_data key.
                    useCase.remoteConfigService.getList(
                        "more_tab_data",
                        Section::class,
                        emptyList()
                    )
                },
                smartSubscriptionStatus = runCatching { useCase.subscriptionSource.checkEligibility() }.getOrNull()
            )

            downstream.emit(data)
        }
    }
}
