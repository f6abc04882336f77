package checks;

/**
 * The null check of the generated component code: dagger.internal.Preconditions.checkNotNull.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T checkNotNull(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference);
    }
}
