package app.schema;

import da.w_2;
import X3.O_2;

public final class SmartSubscription {
  /**
   * Static final, so every caller sees this same O_2 instance.
   */
  public static final O_2 type = new O_2("SmartSubscription", w_2.a);
}
