/*
 * Holds the two navigation arguments of the sorting screen and reads them back from a Bundle.
 * fromBundle requires both keys and throws IllegalArgumentException on a missing key or a null
 * sorting method; equals, hashCode and toString give value semantics over the two fields.
 */
package app.sorting;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod;

public final class SortingFragmentArgs implements NavArgs {

    public final SortingMethod sortingMethod;
    public final boolean sortingByDistanceEnabled;

    public SortingFragmentArgs(SortingMethod sortingMethod, boolean z) {
        this.sortingMethod = sortingMethod;
        this.sortingByDistanceEnabled = z;
    }

    public static final SortingFragmentArgs fromBundle(Bundle bundle) {
        boolean z;
        SortingMethod sortingMethod;
        // Sets the class loader first so the stored SortingMethod can be unmarshalled with this
        // application's classes.
        bundle.setClassLoader(SortingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("sorting_method")) {
            // Fails only if SortingMethod is neither Parcelable nor Serializable, throwing
            // UnsupportedOperationException before the value is read.
            if (!Parcelable.class.isAssignableFrom(SortingMethod.class) && !Serializable.class.isAssignableFrom(SortingMethod.class)) {
                throw new UnsupportedOperationException(SortingMethod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                sortingMethod = (SortingMethod) bundle.get("sorting_method");
                if (sortingMethod == null) {
                    throw new IllegalArgumentException("Argument \"sorting_method\" is marked as non-null but was passed a null value.");
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"sorting_method\" is missing and does not have an android:defaultValue");
        }
        // A missing flag is an error as well; there is no fallback to false.
        if (bundle.containsKey("sorting_by_distance_enabled")) {
            z = bundle.getBoolean("sorting_by_distance_enabled");
        } else {
            throw new IllegalArgumentException("Required argument \"sorting_by_distance_enabled\" is missing and does not have an android:defaultValue");
        }
        return new SortingFragmentArgs(sortingMethod, z);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SortingFragmentArgs)) {
            return false;
        }
        SortingFragmentArgs sortingFragmentArgs = (SortingFragmentArgs) other;
        // Compares sortingMethod by reference, not with equals.
        return this.sortingMethod == sortingFragmentArgs.sortingMethod && this.sortingByDistanceEnabled == sortingFragmentArgs.sortingByDistanceEnabled;
    }

    @Override
    public final int hashCode() {
        // Example: with a sortingMethod hash of 5 and the flag true, the result is 5 * 31 + 1 =
        // 156; with the flag false, 155. fromBundle never yields a null sortingMethod here.
        int hashCode = this.sortingMethod.hashCode() * 31;
        boolean z = this.sortingByDistanceEnabled;
        if (z) {
            z = true;
        }
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "SortingFragmentArgs(sortingMethod=" + this.sortingMethod + ", sortingByDistanceEnabled=" + this.sortingByDistanceEnabled + ")";
    }
}
