/*
 * Holds the SavedParameterValue union, built once after the selections, text and text-range
 * classes are initialized by reading their index fields.
 */
package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class SavedParameterValue {
  public static final UnionType type;

  static {
    // Initialize the member types before the union.
    int selections = SavedParameterValueSelections.index;
    int text = SavedParameterValueText.index;
    int textRange = SavedParameterValueTextRange.index;
    type = new UnionType("SavedParameterValue");
  }
}
