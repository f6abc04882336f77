/*
 * ValueSupplier returning an int reading from a shared source, with kind 0 or any other kind
 * picking one of two readings. FIRST and SECOND are the shared instances.
 */
package analytics;

import com.google.android.gms.internal.measurement.Y4_2;

import java.util.List;

public final class CountSupplier2 implements ValueSupplier {

    public static final CountSupplier2 FIRST = new CountSupplier2(0);
    public static final CountSupplier2 SECOND = new CountSupplier2(1);
    public final int kind;

    public CountSupplier2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // reading the list makes sure Constants is loaded first
                List flags = Constants.ALL;
                // The cast makes the boxed result an Integer.
                return (int) Y4_2.b.zza().l();
            }
            default: {
                List flags = Constants.ALL;
                return (int) Y4_2.b.zza().b();
            }
        }
    }
}
