/*
 * Records a new default data-collection setting on the owning ConsentManager's app and logs the
 * outcome. It logs when the default was already that value, and warns when the effective status
 * disagrees. It then asks the manager to recompute collection state. The effective status is read
 * before the write so the before and after values can be compared.
 */
package analytics;

public final class ConsentStateUpdater implements Runnable {
    public final ConsentManager owner;
    public final boolean enabled;

    public ConsentStateUpdater(ConsentManager consentManager, boolean enabled) {
        this.owner = consentManager;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Captured before the default is overwritten, so the comparison below can tell whether the
        // new default changed the effective status.
        boolean wasEnabled = this.owner.app.isDataCollectionEnabled();
        AppContext appContext = this.owner.app;
        // A null default counts as false here and below.
        boolean previousDefault = false;
        if (appContext.defaultDataCollection != null && appContext.defaultDataCollection.booleanValue()) {
            previousDefault = true;
        }
        this.owner.app.defaultDataCollection = Boolean.valueOf(this.enabled);
        // E.g. a previous default of true with enabled true logs that the state was already set.
        if (previousDefault == this.enabled) {
            Logger logger = this.owner.app.logger;
            AppContext.ensureInitialized(logger);
            logger.verbose.logWithArg(Boolean.valueOf(this.enabled), "Default data collection state already set to");
        }
        // The warning fires whenever the effective status did not change. When it did change, the
        // warning fires only if the new status differs from the stored default.
        if (this.owner.app.isDataCollectionEnabled() == wasEnabled) {
            Logger logger = this.owner.app.logger;
            AppContext.ensureInitialized(logger);
            logger.warn.logWithTwoArgs(Boolean.valueOf(this.enabled), "Default data collection is different than actual status", Boolean.valueOf(wasEnabled));
        } else {
            boolean nowEnabled = this.owner.app.isDataCollectionEnabled();
            AppContext current = this.owner.app;
            boolean currentDefault = current.defaultDataCollection != null && current.defaultDataCollection.booleanValue();
            if (nowEnabled != currentDefault) {
                Logger logger = this.owner.app.logger;
                AppContext.ensureInitialized(logger);
                logger.warn.logWithTwoArgs(Boolean.valueOf(this.enabled), "Default data collection is different than actual status", Boolean.valueOf(wasEnabled));
            }
        }
        // Runs whichever logs fired.
        this.owner.updateCollectionState();
    }
}
