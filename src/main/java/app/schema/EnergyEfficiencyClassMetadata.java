package app.schema;

import da.w_2;
import X3.O_2;

public final class EnergyEfficiencyClassMetadata {
  /**
   * Created on first access to the class and shared from then on.
   */
  public static final O_2 type = new O_2("EnergyEfficiencyClassMetadata", w_2.a);
}
