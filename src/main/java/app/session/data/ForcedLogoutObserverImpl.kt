/*
 * Watches a single unique background job that performs a forced logout and opens the forced-logout
 * screen once that job has succeeded. An init-time coroutine on the main thread observes the job's
 * state list for the whole life of the object, while startForceLogoutWork enqueues the job under
 * the same unique name. Separately, a replaying shared flow carries view states: onActive and
 * onInactive push states into it, and the exposed LiveData hands each state out once before
 * resetting to Empty.
 */
package app.session.data

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.session.SessionView
import app.state3.ViewState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.core.session.data.ForceLogoutWorker
import pl.ixdavia.android.lokalnie.core.session.presentation.ForcedLogoutActivity

/**
 * Implementation of [SessionView] that schedules [ForceLogoutWorker] and opens [ForcedLogoutActivity] once that work succeeds.
 * If the work is already scheduled, [ExistingWorkPolicy.KEEP] keeps the previous one.
 */
internal class ForcedLogoutObserverImpl(
    private val appContext: Context,
    private val workManager: WorkManager
) : SessionView {
    /**
     * Holds one replayed state, so a LiveData observer that becomes active later still receives
     * the last state pushed by onActive or onInactive.
     */
    private val logoutEvents = MutableSharedFlow<ViewState>(replay = 1)

    init {
        // Starts at construction and is never cancelled. The name must match the one used in
        // startForceLogoutWork, or the screen would never open.
        MainScope().launch {
            workManager.getWorkInfosForUniqueWorkLiveData("forceLogoutWork").distinctUntilChanged().asFlow().collect(ForcedLogoutCollector())
        }
    }

    // Every action is delivered once, afterwards the replayed value falls back to ViewState.Empty
    private val forcedLogoutAction: LiveData<ViewState> = logoutEvents.onEach { action ->
        logoutEvents.resetReplayCache()
        // Without this check, emitting Empty would feed back into this same onEach and loop
        // forever.
        if (action != ViewState.Empty.INSTANCE) {
            logoutEvents.tryEmit(ViewState.Empty.INSTANCE)
        }
    }.asLiveData()

    inner class ForcedLogoutCollector : FlowCollector<List<WorkInfo>> {
        override suspend fun emit(value: List<WorkInfo>) {
            // Only the first entry of the list is checked. An empty list, or a job that is still
            // enqueued, running or failed, does nothing.
            if (value.firstOrNull()?.state == WorkInfo.State.SUCCEEDED) {
                appContext.startActivity(Intent(appContext, ForcedLogoutActivity::class.java).apply {
                    // NEW_TASK is required because the start comes from a non-Activity context.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
        }
    }

    override fun startForceLogoutWork() {
        // The job only runs while a network connection is available.
        workManager.enqueueUniqueWork(
            "forceLogoutWork", ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<ForceLogoutWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build()
        )
    }

    override fun getForcedLogoutAction(): LiveData<ViewState> = forcedLogoutAction

    override fun onActive() {
        // Each call replaces the single replayed state; tryEmit cannot fail here because the flow
        // replays one value and nothing buffers beyond it.
        logoutEvents.tryEmit(ViewState.Error.INSTANCE)
    }

    override fun onInactive() {
        logoutEvents.tryEmit(ViewState.Loading.INSTANCE)
    }
}
