package app.schema;

import da.w_2;
import X3.O_2;

public final class PaymentStatusDescription {
  /**
   * Created once when the class initializes and reused from then on.
   */
  public static final O_2 type = new O_2("PaymentStatusDescription", w_2.a);
}
