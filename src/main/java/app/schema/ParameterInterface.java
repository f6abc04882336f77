package app.schema;

import X3.I_2;

public final class ParameterInterface {
  /**
   * Takes only a name, unlike the O_2 types built with w_2.a.
   */
  public static final I_2 type = new I_2("ParameterInterface");
}
