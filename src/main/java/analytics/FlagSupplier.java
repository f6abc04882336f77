/*
 * Returns one of three values, chosen by the type fixed at construction; ZERO_SUPPLIER,
 * ONE_SUPPLIER and TWO_SUPPLIER are the shared instances. Types 0 and 1 touch Constants.flags
 * before reading. The default branch, reached by every type other than 0 and 1, reads without
 * touching it. Each value is returned as read, with no conversion.
 */
package analytics;

import com.google.android.gms.internal.measurement.Y4_2;
import com.google.android.gms.internal.measurement.o6_2;
import com.google.android.gms.internal.measurement.p6_2;
import com.google.android.gms.internal.measurement.x5_2;
import com.google.android.gms.internal.measurement.y5_2;

import java.util.List;

public final class FlagSupplier implements ValueSupplier {
   public static final FlagSupplier ZERO_SUPPLIER = new FlagSupplier(0);
   public static final FlagSupplier ONE_SUPPLIER;
   public static final FlagSupplier TWO_SUPPLIER;
   public final int type;

   static {
      ONE_SUPPLIER = new FlagSupplier(1);
      TWO_SUPPLIER = new FlagSupplier(2);
   }

   public FlagSupplier(int type) {
      this.type = type;
   }

   @Override
   public final Object get() {
      switch(this.type) {
      case 0: {
         // reading the list makes sure the flag definitions are loaded
         List flagList = Constants.flags;
         return Y4_2.b.zza().m();
      }
      case 1: {
         List flagList = Constants.flags;
         return ((y5_2)x5_2.b.a.zza()).zzb();
      }
      default:
         return ((p6_2)o6_2.b.a.zza()).zza();
      }
   }
}
