package app.schema;

import X3.z_2;

public final class BooleanScalar {
  /**
   * Built once when the class initializes, then shared by every reader.
   */
  public static final z_2 type = new z_2("Boolean", "kotlin.Boolean");
}
