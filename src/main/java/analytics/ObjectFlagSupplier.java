/*
 * Returns one of three values, chosen by the type fixed at construction; ZERO_SUPPLIER,
 * ONE_SUPPLIER and TWO_SUPPLIER are the shared instances. Every branch touches Constants.flags
 * before reading, and each value is returned without conversion. Type 0 reads from Y4_2; type 1
 * and all other types read from separate providers.
 */
package analytics;

import com.google.android.gms.internal.measurement.Y4_2;
import com.google.android.gms.internal.measurement.l6_2;
import com.google.android.gms.internal.measurement.x6;
import com.google.android.gms.internal.measurement.y6_2;

import java.util.List;

public final class ObjectFlagSupplier implements ValueSupplier {
   public static final ObjectFlagSupplier ONE_SUPPLIER;
   public static final ObjectFlagSupplier TWO_SUPPLIER;
   public static final ObjectFlagSupplier ZERO_SUPPLIER = new ObjectFlagSupplier(0);
   public final int type;

   static {
      ONE_SUPPLIER = new ObjectFlagSupplier(1);
      TWO_SUPPLIER = new ObjectFlagSupplier(2);
   }

   public ObjectFlagSupplier(int type) {
      this.type = type;
   }

   @Override
   public final Object get() {
      switch(this.type) {
      case 0: {
         // reading the list makes sure the flag definitions are loaded
         List flagList = Constants.flags;
         return Y4_2.b.zza().q();
      }
      case 1: {
         List flagList = Constants.flags;
         return ((y6_2)x6.b.a.zza()).zza();
      }
      // Covers every type other than 0 and 1, not just 2.
      default: {
         List flagList = Constants.flags;
         return l6_2.b.zza().zze();
      }
      }
   }
}
