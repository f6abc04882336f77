package app.schema;

import com.apollographql.apollo3.api.UnionType;
import java.util.List;


public final class SponsorModalElement {
  public static final UnionType type;

  static {
    // Initialize the member types before the union.
    int list = SponsorModalList.index;
    int text = SponsorModalText.index;
    // List and text members initialize first, in this order, before the union.
    type = new UnionType("SponsorModalElement");
  }
}
