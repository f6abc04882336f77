package app.schema;

import da.w_2;
import X3.O_2;

public final class SmartLanralix {
  /**
   * Built on first access to the class and shared by every reader.
   */
  public static final O_2 type = new O_2("SmartLanralix", w_2.a);
}
