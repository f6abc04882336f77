/*
 * Reads typed values out of a Bundle with a fallback default and writes one value under the key
 * "value", choosing the putter by runtime type. As a ValueSupplier, it also returns one of two
 * flag readings, picked by kind. FIRST and SECOND are shared instances for kinds 0 and 1.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.T5_2;
import com.google.android.gms.internal.measurement.l6_2;

import java.util.List;

import performance.ThreadInfoJsonReader;
import text.MessageBuilders;

public final class BundleValueSupplier implements ValueSupplier {

    public static final BundleValueSupplier FIRST = new BundleValueSupplier(0);
    public static final BundleValueSupplier SECOND = new BundleValueSupplier(1);
    /**
     * Only 0 selects the first reading in get; every other value falls to the default branch.
     */
    public final int kind;

    public BundleValueSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * Returns obj when the key is missing or maps to null, and the stored value when it is an
     * instance of cls or a subclass. Otherwise it throws IllegalStateException naming the key and
     * both canonical class names, e.g. a Long read with cls String gives "expected
     * [java.lang.String] but was [java.lang.Long]".
     */
    public static Object getBundleValue(Bundle bundle, String str, Class cls, Object obj) {
        Object value = bundle.get(str);
        if (value == null) {
            return obj;
        }
        if (cls.isAssignableFrom(value.getClass())) {
            return value;
        }
        String canonicalName = cls.getCanonicalName();
        String actualCanonicalName = value.getClass().getCanonicalName();
        StringBuilder builder = MessageBuilders.start("Invalid conditional user property field type. '", str, "' expected [", canonicalName, "] but was [");
        String message = ThreadInfoJsonReader.appendPair(builder, actualCanonicalName, "]");
        throw new IllegalStateException(message);
    }

    public static void putBundleValue(Bundle bundle, Object obj) {
        // Double and Long keep their numeric type, while anything else is stored as its toString,
        // so an Integer 5 becomes the string "5".
        if (obj instanceof Double) {
            bundle.putDouble("value", (Double) obj);
        } else if (obj instanceof Long) {
            bundle.putLong("value", (Long) obj);
        } else {
            bundle.putString("value", obj.toString());
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                // reading the list makes sure Constants is loaded first
                List flags = Constants.ALL;
                return T5_2.b.zza().zzc();
            }
            default: {
                List flags = Constants.ALL;
                return l6_2.b.zza().zzd();
            }
        }
    }
}
