package app.schema;

import da.w_2;
import X3.O_2;

public final class FormOfSale {
  /**
   * Built once at class initialization and shared by every reader.
   */
  public static final O_2 type = new O_2("FormOfSale", w_2.a);
}
