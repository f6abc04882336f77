package app.schema;

import da.w_2;
import X3.O_2;

public final class SavedParameter {
  /**
   * Only the name string differs from its siblings built with w_2.a.
   */
  public static final O_2 type = new O_2("SavedParameter", w_2.a);
}
