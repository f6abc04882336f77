/*
 * Returns one of three values, chosen by the type fixed at construction; ZERO_SUPPLIER,
 * ONE_SUPPLIER and TWO_SUPPLIER are the shared instances. Types 0 and 1 touch Constants.flags and
 * cast their reading to int. Every other type, not only 2, goes to the default branch and returns
 * its value unconverted.
 */
package analytics;

import com.google.android.gms.internal.measurement.Y4_2;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.k5_2;
import com.google.android.gms.internal.measurement.l5_2;

import java.util.List;

public final class CountSupplier implements ValueSupplier {
   public static final CountSupplier ONE_SUPPLIER;
   public static final CountSupplier TWO_SUPPLIER;
   public static final CountSupplier ZERO_SUPPLIER = new CountSupplier(0);
   public final int type;

   static {
      ONE_SUPPLIER = new CountSupplier(1);
      TWO_SUPPLIER = new CountSupplier(2);
   }

   public CountSupplier(int type) {
      this.type = type;
   }

   @Override
   public final Object get() {
      switch(this.type) {
      case 0: {
         // reading the list makes sure the flag definitions are loaded
         List flagList = Constants.flags;
         return (int)Y4_2.b.zza().e();
      }
      case 1: {
         List flagList = Constants.flags;
         return (int)((c5_2)b5_2.b.a.zza()).zza();
      }
      default:
         // Any type other than 0 or 1 ends here and skips the Constants.flags read that the other
         // branches do.
         return ((l5_2)k5_2.b.a.zza()).zzb();
      }
   }
}
