/*
 * DelayedRunnable that, when fired, readies its UploadWorker, logs a verbose message and starts an
 * upload through the worker's config.
 */
package analytics;

public final class DelayedRunnableTask extends DelayedRunnable {
    public final UploadWorker job;

    public DelayedRunnableTask(UploadWorker worker, AppContext appContext) {
        super(appContext);
        this.job = worker;
    }

    @Override
    public final void execute() {
        UploadWorker task = this.job;
        // Called before the worker's logger and config are used.
        task.ensureReady();
        Logger logger = task.app.logger;
        AppContext.ensureInitialized(logger);
        logger.verbose.log("Starting upload from DelayedRunnable");
        task.config.runUpload();
    }
}
