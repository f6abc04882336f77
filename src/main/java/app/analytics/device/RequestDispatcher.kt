/*
 * Stores tracked events as JSON rows in the tracker database and sends them in per-account
 * batches. handleEvent serializes an event on IO and inserts it under the current accountId. It
 * then either restarts a delayed flush or calls dispatchNow, depending on the stored row count.
 * dispatchNow passes its task to jobRunner; that task joins flushJob, then runs dispatchPending on
 * IO. Every coroutine here is launched in dispatchScope, a MainScope.
 */
package app.analytics.device

import app.tracker2.DeviceIdStore
import app.tracker2.JobRunner
import app.tracking.model.Event
import app.tracking.model.EventRowBatch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.encodeToString
import logging.Logger
import pl.ixdavia.lokalnie.tracker.cookiemonster.models.Batch
import pl.ixdavia.lokalnie.tracker.cookiemonster.serializers.Serializer
import tracker.TrackerDatabase

class RequestDispatcher(
    instanceId: DeviceIdStore,
    private val database: TrackerDatabase
) {

    /**
     * Built on the first send and then reused; Kotlin's lazy runs the factory at most once.
     */
    private val lazyStore = lazy(LazyStoreFactory())

    private val instanceInfo = InstanceInfo(instanceId)
    private val serializer = Serializer()
    /**
     * Read at each use, so accountId, minEventCount and the delays come from the value held at
     * that moment.
     */
    internal var accountState = createAccountState(false)

    internal val dispatchScope = MainScope()
    private val jobRunner = JobRunner<Unit>()
    private var dispatchJob: Job? = null
    internal var periodicDispatchJob: Job? = null

    /**
     * Launched at construction; each dispatchNow task joins it first, so sending waits until it
     * completes.
     */
    private val flushJob: Job? = dispatchScope.launch { startPeriodicDispatch() }

    internal fun handleEvent(event: Event) {
        dispatchScope.launch {
            withContext(Dispatchers.IO) {
                val contextSerializable = serializer.toJsonObject(event.trackingContext)
                // Stored as encoded, so "50%" stays "50%"; only EventSender doubles percent signs, on the wire.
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
                }.let { serializer.json.encodeToString(it) }

                // Inserted before counting, so the count below includes this event.
                database.store.insert(eventSerializable, accountState.accountId)

                val currentEventCount = database.store.countQuery().executeAsOne()

                // With minEventCount 10 and 3 stored rows, the delayed flush is restarted, so
                // dispatchNow runs flushDelayMillis after the latest event. At 10 rows it runs at
                // once.
                if (currentEventCount < accountState.minEventCount) {
                    val flushDelayMillis = accountState.flushDelayMillis
                    // dispatchJob is only replaced on Main, so events handled in parallel on IO
                    // never swap it concurrently.
                    withContext(Dispatchers.Main) {
                        dispatchJob?.cancel()
                        dispatchJob = dispatchScope.launch { flushDelay(flushDelayMillis) }
                    }
                } else dispatchNow()
            }
        }
    }

    fun dispatchNow() {
        val task: suspend () -> Unit = {
            flushJob?.join()
            val dispatchDelayMillis = accountState.dispatchDelayMillis
            withContext(Dispatchers.IO) { dispatchPending(dispatchDelayMillis) }
        }
        dispatchScope.launch { jobRunner.cancelPreviousThenRun(task) }
    }

    // Called by PeriodicDispatchJob (periodically, dispatch) and by dispatchNow's task (dispatchPending): the
    // periodic tick runs on dispatchScope; dispatch sends what is pending; dispatchPending sends the stored events in
    // batches of minEventCount, one batch per account, and deletes a batch's rows once the endpoint took it. A failed
    // request keeps the rows for the next dispatch.
    internal fun periodically(period: Long, block: () -> Unit): Job = dispatchScope.launch {
        while (true) {
            // The first block call comes one full period after launch; the loop ends only when the
            // job is cancelled.
            delay(period)
            block()
        }
    }

    internal fun dispatch() = dispatchNow()

    private suspend fun dispatchPending(dispatchDelayMillis: Long) {
        // Events inserted during this wait are included in this dispatch.
        delay(dispatchDelayMillis)
        while (true) {
            // The loop ends only when a read returns no rows or a send fails.
            val rows = database.store.allEvents(accountState.minEventCount).takeIf { it.isNotEmpty() } ?: return
            // Rows of two accounts in one read become two batches, each with its own batchId and
            // sentAt.
            rows.groupBy { it.accountId }.forEach { (accountId, eventRows) ->
                val batch = EventRowBatch(eventRows, accountId, instanceInfo.id).let {
                    Batch(
                        sentAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date()),
                        timeZone = TimeZone.getDefault().id,
                        batchId = UUID.randomUUID().toString(),
                        events = it.eventRows,
                        accountId = it.accountId,
                        userId = it.userId
                    )
                }
                runCatching { lazyStore.value.send(batch) }
                    .onFailure { Logger.log("Cookie monster events not sent, kept for the next dispatch: $it") }
                    .getOrElse { return }
                // Rows are deleted only after send returned without throwing.
                database.store.delete(eventRows.map { it.id })
            }
        }
    }

}
