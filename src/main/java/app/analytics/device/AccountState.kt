package app.analytics.device

/**
 * Read by RequestDispatcher, PeriodicDispatchJob and FlushDelayCoroutine. The events are stored under the tracking account (the config's id); below minEventCount stored
 * events a flush waits flushDelayMillis after the latest one, a dispatch waits dispatchDelayMillis before sending,
 * and the periodic dispatch runs every periodMillis (update is set on each periodic run).
 */
internal data class AccountState(
    val accountId: String,
    val minEventCount: Long,
    val flushDelayMillis: Long,
    val dispatchDelayMillis: Long,
    val periodMillis: Long,
    val update: Boolean = false,
)

/** The state of the test server's account or the production one, from AnalyticsConfigFactory's config. */
internal fun createAccountState(useTestServer: Boolean): AccountState =
    AnalyticsConfigFactory.create(useTestServer).let {
        AccountState(
            accountId = it.id,
            minEventCount = it.maxBatchSize.toLong(),
            flushDelayMillis = it.retryIntervalMs,
            dispatchDelayMillis = it.minIntervalMs,
            periodMillis = it.sessionTimeoutMs,
        )
    }
