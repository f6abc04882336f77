/*
 * Typed navigation arguments for the filters screen, holding a single flag that asks the screen to
 * open on the price setting. Instances are built directly or read from a Bundle, and they compare
 * and hash by that flag alone.
 */
package app.filters;


import android.os.Bundle;


import androidx.navigation.NavArgs;

public final class FiltersFragmentArgs implements NavArgs {
    public final boolean startWithPriceArg;

    public FiltersFragmentArgs() {
        this(false);
    }

    public FiltersFragmentArgs(boolean startWithPriceArg) {
        this.startWithPriceArg = startWithPriceArg;
    }

    public static final FiltersFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(FiltersFragmentArgs.class.getClassLoader());
        // A missing key yields false, so a bundle without this argument behaves like the
        // no-argument constructor; a null bundle fails already at setClassLoader.
        boolean startWithPriceArg = bundle.containsKey("start_with_price_arg")
                ? bundle.getBoolean("start_with_price_arg") : false;
        return new FiltersFragmentArgs(startWithPriceArg);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another FiltersFragmentArgs with the same flag; subclasses cannot exist
        // because the class is final.
        return (obj instanceof FiltersFragmentArgs) && this.startWithPriceArg == ((FiltersFragmentArgs) obj).startWithPriceArg;
    }

    @Override
    public final int hashCode() {
        boolean value = this.startWithPriceArg;
        int hash = 1;
        // Tracing: true keeps hash at 1; false enters the branch and sets 0, so equal flags always
        // give equal hashes.
        if (!value) {
            hash = value ? 1 : 0;
        }
        return hash;
    }

    @Override
    public final String toString() {
        return "FiltersFragmentArgs(startWithPriceArg=" + this.startWithPriceArg + ")";
    }
}
