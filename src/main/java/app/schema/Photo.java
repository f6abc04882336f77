package app.schema;

import da.w_2;
import X3.O_2;

public final class Photo {
  /**
   * Only the name string differs from the other w_2.a types here.
   */
  public static final O_2 type = new O_2("Photo", w_2.a);
}
