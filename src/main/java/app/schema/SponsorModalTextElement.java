package app.schema;

import da.w_2;
import X3.O_2;

public final class SponsorModalTextElement {
  /**
   * Only the name string differs from other types built with w_2.a.
   */
  public static final O_2 type = new O_2("SponsorModalTextElement", w_2.a);
}
