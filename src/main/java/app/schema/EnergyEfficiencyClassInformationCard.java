package app.schema;

import da.w_2;
import X3.O_2;

public final class EnergyEfficiencyClassInformationCard {
  /**
   * Static final field, so the same O_2 is returned on every read.
   */
  public static final O_2 type = new O_2("EnergyEfficiencyClassInformationCard", w_2.a);
}
