package app.schema;

import da.w_2;
import X3.O_2;

public final class SavedLocation {
  /**
   * Built once when the class initializes, then shared by every reader of type.
   */
  public static final O_2 type = new O_2("SavedLocation", w_2.a);
}
