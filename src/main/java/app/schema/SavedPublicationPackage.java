package app.schema;

import da.w_2;
import X3.O_2;

public final class SavedPublicationPackage {
  /**
   * Initialized once per class load, then shared by all readers.
   */
  public static final O_2 type = new O_2("SavedPublicationPackage", w_2.a);
}
