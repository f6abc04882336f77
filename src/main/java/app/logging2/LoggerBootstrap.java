/*
 * Creates one logging context named "default" when the class loads and auto-configures it. When no
 * status listener is attached, it prints any status problems, then registers the context with the
 * selector holder under the shared lock object. Exceptions from these steps are reported, not
 * thrown.
 */
package app.logging2;

import logconfig.ContextSelectorHolder;
import logconfig.DefaultConfigurator;

import logcontext.LoggingContext;

import logerrors.ConfigurationException;

import logprint.StatusDump;

import logreport.ErrorReporter;

import logstatus.StatusChecks;

public final class LoggerBootstrap {
    public static final Object LOCK = new Object();
    public static final LoggerBootstrap INSTANCE = new LoggerBootstrap();
    public final LoggingContext loggerContext = new LoggingContext();
    public final ContextSelectorHolder configurator = ContextSelectorHolder.INSTANCE;
    /**
     * Set to true only after every setup step completes, and stays false if any step throws an
     * Exception.
     */
    public boolean configured = false;
    public LoggerBootstrap() {
        loggerContext.setName("default");
    }
    static {
        // This block runs after LOCK and INSTANCE are initialized, because static initializers
        // execute in textual order, so INSTANCE is non-null here.
        LoggingContext context = INSTANCE.loggerContext;
        try {
            try {
                new DefaultConfigurator(context).autoConfigure();
            } catch (ConfigurationException ex) {
                ErrorReporter.report("Failed to auto configure default logger context", ex);
            }
            if (!StatusChecks.hasStatusListener(context)) {
                StatusDump.printIfProblems(context);
            }
            INSTANCE.configurator.init(context, LOCK);
            INSTANCE.configured = true;
        } catch (Exception e) {
            ErrorReporter.report("Failed to instantiate [" + LoggingContext.class.getName() + "]", e);
        }
    }
}
