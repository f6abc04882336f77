/*
 * Error of the app's server-error kind that carries one flag, filtersSelected. Equality, hashing
 * and the text form depend only on that flag, so any two instances with the same flag compare
 * equal.
 */
package app.categories3;

import app.core.error.AppError;

public final class NoCategoriesError extends AppError.UnknownError.ServerError {
    public final boolean filtersSelected;

    public NoCategoriesError(boolean filtersSelected) {
        this.filtersSelected = filtersSelected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoCategoriesError)) {
            return false;
        }

        return filtersSelected == ((NoCategoriesError) other).filtersSelected;
    }

    @Override
    public final int hashCode() {
        // True hashes to 1 and false to 0, which agrees with equals comparing only the flag.
        return filtersSelected ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "NoCategoriesError(filtersSelected=" + filtersSelected + ")";
    }
}
