package app.schema;

import da.w_2;
import X3.O_2;

public final class PaymentChange {
  /**
   * The JVM runs this once, even if several threads touch it first.
   */
  public static final O_2 type = new O_2("PaymentChange", w_2.a);
}
