package checks;

/**
 * The state check of the Hilt-style fragment bases: Hilt's own (dagger.hilt.internal.Preconditions).
 */
public class StateChecks {
    protected StateChecks() {
    }

    public static void checkState(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessageTemplate, errorMessageArgs);
    }
}
