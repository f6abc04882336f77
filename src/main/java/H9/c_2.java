package H9;

import dagger.hilt.internal.Preconditions;

/** dagger.hilt.internal.Preconditions under the name R8 gave it (c = checkState). */
public final class c_2 {
    private c_2() {
    }

    public static void c(boolean expression, String errorMessageTemplate, Object... args) {
        Preconditions.checkState(expression, errorMessageTemplate, args);
    }
}
