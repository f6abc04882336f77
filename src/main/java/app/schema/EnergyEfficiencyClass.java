package app.schema;

import da.w_2;
import X3.O_2;

public final class EnergyEfficiencyClass {
  /**
   * Created during class initialization and reused for the program's lifetime.
   */
  public static final O_2 type = new O_2("EnergyEfficiencyClass", w_2.a);
}
