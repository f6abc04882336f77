package preconditions;

/**
 * The state check of the Hilt-style fragment bases: Hilt's own (dagger.hilt.internal.Preconditions).
 */
public class Preconditions {
    protected Preconditions() {
    }

    public static void checkState(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessageTemplate, errorMessageArgs);
    }
}
