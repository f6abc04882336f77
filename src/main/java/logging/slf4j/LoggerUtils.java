/*
 * Static helpers that write logging diagnostics to standard error, plus a SecurityManager subclass
 * that exposes the class call stack.
 */
package logging.slf4j;

import java.io.PrintStream;

public final class LoggerUtils {

    public static final class CallerClassResolver extends SecurityManager {

        /**
         * Widens the protected SecurityManager method to public so other code can read the stack
         * of calling classes.
         */
        @Override
        public final Class<?>[] getClassContext() {
            return super.getClassContext();
        }
    }

    public static CallerClassResolver callerResolver = null;
    public static boolean callerResolverChecked = false;

    public static final void reportFailure(String string, Throwable throwable) {
        PrintStream printStream = System.err;
        printStream.println(string);
        printStream.println("Reported exception:");
        // printStackTrace also writes to System.err, after the message and the heading line.
        throwable.printStackTrace();
    }

    public static final void report(String string) {
        System.err.println("SLF4J: " + string);
    }
}
