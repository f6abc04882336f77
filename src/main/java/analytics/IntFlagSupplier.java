/*
 * Returns one of three values read from Y4_2, chosen by the type fixed at construction;
 * ZERO_SUPPLIER, ONE_SUPPLIER and TWO_SUPPLIER share one instance per type. Every branch touches
 * Constants.flags first.
 */
package analytics;

import com.google.android.gms.internal.measurement.Y4_2;

import java.util.List;

public final class IntFlagSupplier implements ValueSupplier {
   public static final IntFlagSupplier ZERO_SUPPLIER = new IntFlagSupplier(0);
   public static final IntFlagSupplier ONE_SUPPLIER;
   public static final IntFlagSupplier TWO_SUPPLIER;
   public final int type;

   static {
      ONE_SUPPLIER = new IntFlagSupplier(1);
      TWO_SUPPLIER = new IntFlagSupplier(2);
   }

   public IntFlagSupplier(int type) {
      this.type = type;
   }

   @Override
   public final Object get() {
      switch(this.type) {
      case 0: {
         // reading the list makes sure the flag definitions are loaded
         List flagList = Constants.flags;
         return Y4_2.b.zza().zza();
      }
      case 1: {
         List flagList = Constants.flags;
         // Type 1 and every type handled by default cast their reading to int, while type 0
         // returns its value as read.
         return (int)Y4_2.b.zza().p();
      }
      default: {
         List flagList = Constants.flags;
         return (int)Y4_2.b.zza().zzg();
      }
      }
   }
}
