package app.worker

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import java.util.UUID
import pl.ixdavia.android.lokalnie.MainApplication

/** Steps the worker tests share. */
object WorkerSteps {

    /** Lets the test's app make its own WorkManager (the test JVM keeps an earlier test's app's one). */
    fun ownWorkManager() = listOf("sDelegatedInstance", "sDefaultInstance")
        .forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }

    /**
     * The worker [workerClass] as the app's worker factory makes it for a run of its work (WorkManager's own parameters), so a
     * test can call its doWork in its own coroutine (virtual time: the back-off waits between attempts take no real time).
     */
    fun worker(app: MainApplication, workerClass: Class<out ListenableWorker>): CoroutineWorker {
        val workManager = WorkManagerImpl.getInstance(app)
        val config = workManager.configuration
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, config.executor,
            config.workerCoroutineContext, workManager.workTaskExecutor, config.workerFactory,
            WorkProgressUpdater(workManager.workDatabase, workManager.workTaskExecutor),
            WorkForegroundUpdater(workManager.workDatabase, workManager.processor, workManager.workTaskExecutor),
        )
        return config.workerFactory.createWorker(app, workerClass.name, params) as CoroutineWorker
    }
}
