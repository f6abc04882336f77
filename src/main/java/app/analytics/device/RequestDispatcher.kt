package app.analytics.device

import app.tracking.model.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.encodeToString
import pl.ixdavia.lokalnie.tracker.cookiemonster.serializers.Serializer

class RequestDispatcher(
    instanceId: DeviceIdStore,
    private val database: TrackerDatabase
) {

    private val lazyStore = lazy(LazyStoreFactory())

    private val instanceInfo = InstanceInfo(instanceId)
    private val serializer = Serializer()
    private val accountState = createAccountState(false)

    private val dispatchScope = MainScope()
    private val jobRunner = JobRunner<Unit>()
    private var dispatchJob: Job? = null

    /**
     * Started when the instance is built; dispatchNow waits for it before sending.
     */
    private val flushJob: Job? = dispatchScope.launch { PeriodicDispatchJob(dispatcher = this@RequestDispatcher) }

    private fun handleEvent(event: Event) {
        dispatchScope.launch {
            // Serialisation and database work run on the IO dispatcher, off the main thread.
            withContext(Dispatchers.IO) {
                val contextSerializable = serializer.toJsonObject(event.trackingContext)
                // Every percent sign in the encoded JSON is doubled, so "50%" is stored as "50%%".
                val eventSerializable = Serializer.PropertiesSerializable(
                    event.properties.category,
                    event.properties.action,
                    event.properties.label,
                    event.properties.value,
                    serializer.toJsonElement(event.properties.customParams)
                ).let {
                    Serializer.EventSerializable(
                        contextSerializable,
                        it,
                        event.createdAtMillis,
                        event.userLoginId
                    )
                }.let { serializer.json.encodeToString(it) }.replace("%", "%%")

                database.store.insert(eventSerializable, accountState.accountId)

                // This count already includes the event inserted just above.
                val currentEventCount = database.store.countQuery().executeAsOne()

                // Below minEventCount, any pending delayed flush is cancelled and restarted.
                // Sending then happens flushDelayMillis after the latest event. Otherwise it sends
                // at once.
                if (currentEventCount < accountState.minEventCount) {
                    dispatchJob?.cancel()
                    val flushDelayMillis = accountState.flushDelayMillis
                    dispatchJob = dispatchScope.launch { flushDelay(flushDelayMillis) }
                } else dispatchNow()
            }
        }
    }

    fun dispatchNow() {
        // The task first waits for flushJob and reads dispatchDelayMillis, then sends pending
        // events on IO.
        val task: suspend () -> Unit = {
            flushJob?.join()
            val dispatchDelayMillis = accountState.dispatchDelayMillis
            withContext(Dispatchers.IO) { dispatchPending(dispatchDelayMillis) }
        }
        // Each call hands the task to jobRunner rather than launching the send directly.
        dispatchScope.launch { jobRunner.cancelPreviousThenRun(task) }
    }

}
