package app.schema;

import X3.Y_2;

public final class SavedParameterValue {
  public static final Y_2 type;

  static {
    // Initialize the member types before the union.
    int selections = SavedParameterValueSelections.index;
    int text = SavedParameterValueText.index;
    int textRange = SavedParameterValueTextRange.index;
    // If any member's static block throws, this one fails too and type stays unset.
    type = new Y_2("SavedParameterValue");
  }
}
