/*
 * Returns one of three values, chosen by the type fixed at construction; ZERO_SUPPLIER,
 * ONE_SUPPLIER and TWO_SUPPLIER are the shared instances. Every branch touches Constants.flags
 * first, and types 0 and 2 read from Y4_2.
 */
package analytics;

import com.google.android.gms.internal.measurement.S4_2;
import com.google.android.gms.internal.measurement.T4_2;
import com.google.android.gms.internal.measurement.Y4_2;

import java.util.List;

public final class MixedFlagSupplier implements ValueSupplier {
   public static final MixedFlagSupplier ONE_SUPPLIER;
   public static final MixedFlagSupplier TWO_SUPPLIER;
   public static final MixedFlagSupplier ZERO_SUPPLIER = new MixedFlagSupplier(0);
   public final int type;

   static {
      ONE_SUPPLIER = new MixedFlagSupplier(1);
      TWO_SUPPLIER = new MixedFlagSupplier(2);
   }

   public MixedFlagSupplier(int type) {
      this.type = type;
   }

   @Override
   public final Object get() {
      switch(this.type) {
      case 0: {
         // reading the list makes sure the flag definitions are loaded
         List flagList = Constants.flags;
         return Y4_2.b.zza().h();
      }
      case 1: {
         List flagList = Constants.flags;
         return ((T4_2)S4_2.b.a.zza()).zza();
      }
      // Every type other than 0 and 1 reaches this branch and gets an int-cast value, while types
      // 0 and 1 return their readings unconverted.
      default: {
         List flagList = Constants.flags;
         return (int)Y4_2.b.zza().g();
      }
      }
   }
}
